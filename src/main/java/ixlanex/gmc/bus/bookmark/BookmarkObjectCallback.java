/*
 * Handles one reply to a bookmark-object request for its BookmarkObjectLoader. When KeyRetry.retry
 * returns true, a resets the services and repeats the request with a key from
 * AppManager.getOrCreate. A non-empty reply without "$Exception$:" is trimmed, decrypted with
 * AppManager.keyStore and the secure key, parsed into FBookmarkObjectDTO, and announced through
 * the loader's handler. Empty replies, exception markers and thrown exceptions reach the
 * BaseService listener if one is set.
 */
package ixlanex.gmc.bus.bookmark;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import com.a.a.c.k;
import com.google.gson.Gson;

import ixlanex.gmc.bus.ResponseListener;
import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.FBookmarkObjectDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

final class BookmarkObjectCallback extends k
{
	private final String url;
	final BookmarkObjectLoader owner;
	
	BookmarkObjectCallback(BookmarkObjectLoader loader, String prefix)
	{
		this.owner = loader;
		// Storing the prefix apart from the key lets a retry rebuild the URL with a new key.
		this.url = prefix;
	}
	@Override
	public final void a(Object response) {
		String strResult = (String)response;
		try{	
			if(KeyRetry.retry(this.url, strResult))
			{
			
				this.owner.resetServices(); 
				// A new callback with this same prefix handles the repeated request, so the key
				// check runs again on its reply.
				this.owner.request(this.url, AppManager.getOrCreate(this.owner.context).getSecureKey()); 
			}
			else if (strResult.compareTo("")!=0 && strResult.indexOf("$Exception$:")==-1){
				// strip the enclosing quotes, then decrypt the payload
				String strResponse = strResult.substring(1, strResult.length()-1);
				// For the reply "abc" with its enclosing quotes, strResponse is abc. A
				// one-character reply throws StringIndexOutOfBoundsException, which ends in
				// onError through the last catch.
				String json = AppManager.keyStore.decrypt(strResponse,	AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());	
				Gson gson = new Gson();
				
				// result is a shared field that the notifier reads when it runs, so a later reply
				// can overwrite it before an earlier post is handled.
				this.owner.result = gson.fromJson(json, FBookmarkObjectDTO.class);
				
				this.owner.handler.post(this.owner.notifier);
				
					
			}
			else{
				// Empty responses and those containing "$Exception$:" go to the BaseService
				// listener, not to objectListener.
				if (this.owner.listener != null)
				{
					ResponseListener errorListener = this.owner.listener;
					errorListener.onError(); 
				}
			}
		}catch (InvalidKeyException e)
		{
			e.printStackTrace();
			if (owner.listener != null) {
				owner.listener.onError();
			}
		} catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
			if (owner.listener != null) {
				owner.listener.onError();
			}
		}
		catch (InvalidAlgorithmParameterException e)
		{
			e.printStackTrace();
			if (owner.listener != null) {
				owner.listener.onError();
			}
		}
		catch (IllegalBlockSizeException e)
		{
			e.printStackTrace();
			if (owner.listener != null) {
				owner.listener.onError();
			}
		}
		catch (BadPaddingException e)
		{
			e.printStackTrace();
			if (owner.listener != null) {
				owner.listener.onError();
			}
		}
		catch(Exception e)
		{
			if (owner.listener != null) {
				owner.listener.onError();
			}
		}
	}
}
