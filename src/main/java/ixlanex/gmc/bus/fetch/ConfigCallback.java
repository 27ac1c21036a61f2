/*
 * Handles the reply to a configuration request; ConfigLoader.requestUrl builds a new instance for
 * each GET and passes it the URL without the key. Method a takes the reply as a String and follows
 * one of three paths. When KeyRetry.retry accepts it, the loader resets and sends the request
 * again. A non-empty reply without the exception marker is decrypted, parsed and stored in
 * loader.config, and then the dispatcher is posted. Any other reply, and any exception, reaches
 * loader.listener.onError when that listener is set.
 */
package ixlanex.gmc.bus.fetch;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import com.google.gson.Gson;
import com.a.a.c.k;

import ixlanex.gmc.bus.dto.FConfigItemDTO;
import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.JsonListWrapper;

/**
 * <b>ConfigCallback class</b><br>
 * <b>Description:</b> Handles the server response for the configuration of current application
 * 
 */
final class ConfigCallback extends k
{
	final ConfigLoader loader;
	/**
	 * Request URL without the key, since requestUrl appends the key itself; this lets a retry send
	 * the same URL again with a fresh key from AppManager.
	 */
	private final String URL;

	ConfigCallback(final ConfigLoader loader, final String URL)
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
			if (KeyRetry.retry(URL, strResult))
			{
				loader.resetServices();
				final AppManager manager = AppManager.getOrCreate(loader.context);
				loader.requestUrl(URL, manager.getSecureKey());
			}
			else if (strResult.compareTo("") != 0 && strResult.indexOf("$Exception$:") == -1)
			{
				// Drops the first and last character, so a reply of "xyz" in quotes becomes xyz. A
				// one-character reply throws here and ends in onError through the last catch.
				final String encrypted = strResult.substring(1, strResult.length() - 1);
				final String decryptConfig = AppManager.keyStore.decrypt(encrypted, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
				final Gson mapper = new Gson();
				final String result_0 = JsonListWrapper.wrapAsList(decryptConfig);
				loader.config = mapper.fromJson(result_0, FConfigItemDTO.class);
				// Posted only after loader.config is set, because the dispatcher reads that field
				// later on the handler's thread.
				loader.handler.post(loader.dispatcher);
			}
			else
			{
				// Failures go to the inherited listener, not configListener. Both must be set to see
				// success and failure.
				if (loader.listener != null)
				{
					loader.listener.onError();
				}
			}
		}
		catch (final InvalidKeyException e)
		{
			e.printStackTrace();
			if (loader.listener != null)
			{
				e.getMessage();
				loader.listener.onError();
			}
		}
		catch (final UnsupportedEncodingException e)
		{
			e.printStackTrace();
			if (loader.listener != null)
			{
				e.getMessage();
				loader.listener.onError();
			}
		}
		catch (final InvalidAlgorithmParameterException e)
		{
			e.printStackTrace();
			if (loader.listener != null)
			{
				e.getMessage();
				loader.listener.onError();
			}
		}
		catch (final IllegalBlockSizeException e)
		{
			e.printStackTrace();
			if (loader.listener != null)
			{
				e.getMessage();
				loader.listener.onError();
			}
		}
		catch (final BadPaddingException e)
		{
			e.printStackTrace();
			if (loader.listener != null)
			{
				e.getMessage();
				loader.listener.onError();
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
