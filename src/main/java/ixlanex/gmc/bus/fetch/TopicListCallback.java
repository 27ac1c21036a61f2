/*
 * Handles the reply to a TopicListBus request, resending with a fresh key when KeyRetry.retry
 * returns true. Otherwise it unwraps and decrypts the reply, renames two JSON keys, parses it into
 * FTopicDTO on owner.topics, and posts owner.notifier. Empty replies, the exception marker, and
 * any caught exception end in owner.listener.onError().
 */
package ixlanex.gmc.bus.fetch;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import com.google.gson.Gson;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.FTopicDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

final class TopicListCallback extends com.a.a.c.k {

	public TopicListCallback(TopicListBus owner, String url) {
		super();
		this.owner= owner;
		this.url=url;
	}
	
	final TopicListBus owner;
	
	 private final String url;
	
	 @Override
    public final void a(Object o) {
        // The cast sits outside the try, so a non-String argument is not turned into onError.
        String str = (String) o;
        try {
            // Tested first, so a rejected key leads to resetServices and one resend instead of
            // onError; a second rejection in a row goes to onError.
            if (KeyRetry.retry(url, str)) {
                this.owner.resetServices();
                this.owner.sendRequest(url,
                        AppManager.getOrCreate(this.owner.context).getSecureKey());
            } else if(!str.equals("") && str.indexOf("$Exception$:") == -1) {
                // Cuts one character from each end; a one-character reply makes substring throw,
                // which reaches onError.
                str = str.substring(1, str.length() - 1);
                str = AppManager.keyStore.decrypt(
                        str, AppManager.getInstance().getSecureKey(),
                        AppInfoBuilder.buildInfo());
                // Renames keys before parsing, so {"countAllResult":3,"lstItem":[]} becomes
                // {"CountAll":3,"Items":[]}; this is a plain text replace, so matching text in
                // nested objects or string values changes too.
                str = str.replace("\"countAllResult\":", "\"CountAll\":");
                str = str.replace("\"lstItem\":", "\"Items\":");
                Gson jp = new Gson();
                // Stored before the post so TopicListNotifier delivers it; parse errors are
                // unchecked and hit the last catch.
                this.owner.topics = jp.fromJson(str, FTopicDTO.class);
                this.owner.handler.post(this.owner.notifier);
            } else {
                if (this.owner.listener != null) {
                    this.owner.listener.onError();
                }
            }
        } catch (InvalidKeyException e) {
            e.printStackTrace(); 
            if (owner.listener != null)
                owner.listener.onError();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            if (owner.listener != null)
                owner.listener.onError();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            if (owner.listener != null)
                owner.listener.onError();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            if (owner.listener != null)
                owner.listener.onError();
        } catch (BadPaddingException e) {
            e.printStackTrace();
            if (owner.listener != null)
                owner.listener.onError();
        } catch (Exception e) {
            if (owner.listener != null)
                owner.listener.onError();
        }

	}	
}
