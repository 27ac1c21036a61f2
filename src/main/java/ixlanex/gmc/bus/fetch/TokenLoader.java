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
 * Requests a token with client credentials and hands the parsed JSON reply to tokenListener on the
 * handler's thread.
 */
public final class TokenLoader extends BaseService
{
	JSONObject token;
	final Handler handler;
	final Runnable dispatcher;

	public TokenLoader(final Context context)
	{
		super(context);
		// Binds to the constructing thread's looper, where the dispatcher later runs.
		handler = new Handler();
		dispatcher = new TokenDispatcher(this);
	}

	public void loadToken()
	{
		loading = true;
		// Credentials are part of this fixed URL. requestUrl logs only the part before the query.
		final String constr = "https://graph.facebook.com/v2.6/oauth/access_token?client_id=YOUR_APP_ID&client_secret" +
				"=YOUR_APP_SECRET&grant_type=client_credentials";
		requestUrl(constr);
	}

	public final void requestUrl(final String URL)
	{
		// The query may carry client credentials, so it is left out of the log
		final int queryStart = URL.indexOf('?');
		Log.d("mapi", queryStart >= 0 ? URL.substring(0, queryStart) : URL);
		if (!checkInternet())
			Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG).show();
		else
			a_2.a().a(new s(URL, "GET"), new TokenCallback(this, URL));
	}

	public void setListener(final TokenListener confListener)
	{
		// A null listener is ignored.
		if (confListener != null)
			tokenListener = confListener;
	}

	public TokenListener tokenListener;
}
