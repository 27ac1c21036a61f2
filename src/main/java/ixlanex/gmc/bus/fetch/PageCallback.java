package ixlanex.gmc.bus.fetch;

import org.json.JSONObject;

import com.google.gson.Gson;
import com.a.a.c.k;

/**
 * <b>PageCallback class</b><br>
 * <b>Description:</b> Handles the server response for a page
 * 
 */
final class PageCallback extends k
{
	final PageLoader loader;
	private final String URL;

	PageCallback(final PageLoader loader, final String URL)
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
			// Page requests carry no key, so this reply is reported as an error after resetServices.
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
				// The reply must be a JSON object. An array or markup throws and reaches onError.
				loader.page = new JSONObject(strResult);
				loader.handler.post(loader.dispatcher);
			}
			else
			{
				// Failures go to the inherited listener, not pageListener.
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
