package ixlanex.gmc.bus.fetch;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.s;
import com.a.a.c.a_2;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.LinkShareDTO;
import ixlanex.gmc.util.ApiEndpoints;

/**
 * <b>LinkShareLoader class</b><br>
 * <b>Description:</b> This class will be used to load the link share information for any objects in the app
 * 
 */
public final class LinkShareLoader extends BaseService
{
	LinkShareDTO linkShare;
	final Handler handler;
	final Runnable dispatcher;

	/**
	 * Constructor. Set the default value for some variable
	 */
	public LinkShareLoader(final Context context)
	{
		super(context);
		handler = new Handler();
		dispatcher = new LinkShareDispatcher(this);
	}

	/**
	 * Load the share link of an object
	 * 
	 * @param id
	 *            object ID
	 * @param secureKey
	 *            secure key
	 */
	public void loadLinkShare(final int id, final String secureKey)
	{
		// Sets this class's own flag loadingLinkShare, not the loading flag the other loaders set.
		loadingLinkShare = true;
		String constr = ApiEndpoints.getBaseUrl() + ApiEndpoints.getLinkShare();
		// Example: id 42 gives ObjectID=42&ObjectTypeID=3&Key=. The key is appended only at send
		// time, so it stays out of the log.
		constr += "ObjectID=" + id + "&ObjectTypeID=3&Key=";
		requestUrl(constr, secureKey);
	}

	/**
	 * The callback receives the URL without the key, so a retry can append a fresh one.
	 */
	public final void requestUrl(final String URL, final String secureKey)
	{
		Log.d("mapi", URL);
		if (!checkInternet())
			Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG).show();
		else
			a_2.a().a(new s(URL + secureKey, "GET"), new LinkShareCallback(this, URL));
	}

	/**
	 * Set Listener for LinkShareLoader
	 * 
	 * @param confListener
	 *            LinkShareLoader listener
	 */
	public void setListener(final LinkShareListener confListener)
	{
		// A null listener is ignored and the previous one is kept.
		if (confListener != null)
			linkShareListener = confListener;
	}

	public LinkShareListener linkShareListener;
	public boolean loadingLinkShare = false;
}
