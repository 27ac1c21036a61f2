/*
 * Handles the reply to a link share request; LinkShareLoader.requestUrl builds a new instance for
 * each GET and passes it the URL without the key. When KeyRetry.retry accepts the reply, the
 * loader resets and sends the request again with a fresh key. A non-empty reply without the
 * exception marker is decrypted, stored in loader.linkShare and handed on through the posted
 * dispatcher. Other replies and all exceptions reach loader.listener.onError when it is set.
 */
package ixlanex.gmc.bus.fetch;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import org.json.JSONObject;

import com.google.gson.Gson;
import com.a.a.c.k;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.LinkShareDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

/**
 * <b>LinkShareCallback class</b><br>
 * <b>Description:</b> Handles the server response for the link share information of an object
 * 
 */
final class LinkShareCallback extends k
{
	final LinkShareLoader loader;
	/**
	 * Request URL without the key, so a retry can append a new key to it.
	 */
	private final String URL;

	LinkShareCallback(final LinkShareLoader loader, final String URL)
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
				// Strips the first and last character; a one-character reply throws here and is
				// reported through onError.
				final String encrypted = strResult.substring(1, strResult.length() - 1);
				final String decryptConfig = AppManager.keyStore.decrypt(encrypted, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());

				// Putting the decrypted text under the key "link" lets JSONObject escape it, so
				// Gson reads it as one string. For example, abc becomes {"link":"abc"}.
				final JSONObject obj = new JSONObject();
				obj.put("link", decryptConfig);

				final Gson mapper = new Gson();
				loader.linkShare = mapper.fromJson(obj.toString(), LinkShareDTO.class);

				loader.handler.post(loader.dispatcher);
			}
			else
			{
				// Failures go to the inherited listener, not linkShareListener.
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
