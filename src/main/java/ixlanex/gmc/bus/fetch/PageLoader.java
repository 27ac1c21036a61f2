package ixlanex.gmc.bus.fetch;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.s;
import com.a.a.c.a_2;

import ixlanex.gmc.bus.BaseService;

import org.json.JSONObject;

/**
 * <b>PageLoader class</b><br>
 * <b>Description:</b> This class will be used to load a page as JSON from the mobile site
 * 
 */
public final class PageLoader extends BaseService
{
	JSONObject page;
	final Handler handler;
	final Runnable dispatcher;

	/**
	 * Constructor. Set the default value for some variable
	 */
	public PageLoader(final Context context)
	{
		super(context);
		handler = new Handler();
		dispatcher = new PageDispatcher(this);
	}

	/**
	 * Load Page
	 * 
	 * @param links
	 *            path of the page
	 */
	public void loadPage(final String links)
	{
		loading = true;
		// links is inserted unencoded. Example: news/1 gives .../news/1?version=1.
		final String constr = "https://m.app-site.example/" + links + "?version=1";
		requestUrl(constr);
	}

	/**
	 * Set Listener for PageLoader
	 * 
	 * @param confListener
	 *            PageLoader listener
	 */
	public void setListener(final PageListener confListener)
	{
		// A null listener is ignored and the previous one is kept.
		if (confListener != null)
			pageListener = confListener;
	}

	public PageListener pageListener;

	/**
	 * No key is appended, and the full URL including the page path is logged.
	 */
	public final void requestUrl(final String URL)
	{
		Log.d("mapi", URL);
		if (!checkInternet())
			Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG).show();
		else
			a_2.a().a(new s(URL, "GET"), new PageCallback(this, URL));
	}
}
