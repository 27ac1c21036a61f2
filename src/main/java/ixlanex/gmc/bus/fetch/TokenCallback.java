/*
 * Handles the reply to TokenLoader's request and, unlike the keyed callbacks, never sends the
 * request again. A reply without the exception marker is parsed into loader.token and handed on
 * through the posted dispatcher. Any other reply, and any parse error, reaches
 * loader.listener.onError when that listener is set.
 */
package ixlanex.gmc.bus.fetch;

import org.json.JSONObject;

import com.google.gson.Gson;
import com.a.a.c.k;

final class TokenCallback extends k
{
	final TokenLoader loader;
	private final String URL;

	TokenCallback(final TokenLoader loader, final String URL)
	{
		this.loader = loader;
		this.URL = URL;
	}

	@Override
	public final void a(final Object result)
	{
		final String strResult = (String) result;
		try
		{
			// Token requests carry no key, so this reply is reported as an error after resetServices.
			if (strResult.indexOf("\"Wrong Key!\"") >= 0)
			{
				loader.resetServices();
				if (loader.listener != null)
				{
					loader.listener.onError();
				}
			}
			else if (strResult.compareTo("") != 0 && strResult.indexOf("$Exception$:") == -1)
			{
				new Gson();
				// A reply that is not a JSON object throws JSONException here, and the catch below
				// turns it into onError.
				loader.token = new JSONObject(strResult);
				loader.handler.post(loader.dispatcher);
			}
			else
			{
				if (loader.listener != null)
				{
					loader.listener.onError();
				}
			}
		}
		catch (final Exception e)
		{
			if (loader.listener != null)
			{
				e.getMessage();
				loader.listener.onError();
			}
		}
	}
}
