/*
 * Handles the reply to a PhotoRequester request. A reply flagged by KeyRetry is resent with a
 * fresh secure key. A usable reply has its end characters removed and is decrypted. The first
 * occurrence of List is then renamed to Items, and the text is parsed into an FPhotoDTO and posted
 * via the requester's notifier. Empty or marked replies, and any Exception in the try, call the
 * requester's listener.onError() if one is set.
 */
package ixlanex.gmc.bus.fetch2;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.FPhotoDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

final class PhotoResponseHandler extends com.a.a.c.k {
    final PhotoRequester requester;
    private final String url;

    PhotoResponseHandler(PhotoRequester requester, String url) {
        this.requester = requester;
        this.url = url;
    }

    @Override // com.a.a.c.k
    public final void a(Object result) {
        // Casting happens before the try, so a result that is not a String throws
        // ClassCastException to the caller instead of calling onError.
        String content = (String) result;
        try {
            // Retry takes precedence. The resend reuses this.url, which has no key, with the key
            // from AppManager.getOrCreate.
            if (KeyRetry.retry(this.url, content)) {
                this.requester.resetServices();
                this.requester.sendRequest(this.url, AppManager.getOrCreate(this.requester.context).getSecureKey());
            } else if (content.compareTo("") != 0 && content.indexOf("$Exception$:") == -1) {
                // Removes one character from each end. For example, length 9 keeps indices 1 to 7.
                // A length-1 reply throws and is reported by the last catch.
                String wrappedContent = content.substring(1, content.length() - 1);
                final String decryptedContent = AppManager.keyStore.decrypt(wrappedContent, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
                // replaceFirst takes a regex, and List has no special characters in it. Only the
                // first match changes, so {"List":[...]} becomes {"Items":[...]}. An earlier List
                // inside a value would be the one renamed instead.
                final String decryptedContent2 = decryptedContent.replaceFirst("List", "Items");
                final Gson jsonMapper = new Gson();
                // photo is set before the post so the notifier, running later, reads the new DTO.
                this.requester.photo = jsonMapper.fromJson(decryptedContent2, FPhotoDTO.class);
                this.requester.handler.post(this.requester.notifier);
            } else if (this.requester.listener != null) {
                String errorMessage = "Null or: " + content;
                this.requester.listener.onError();
            }
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            if (this.requester.listener != null) {
                e.getMessage();
                this.requester.listener.onError();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            if (this.requester.listener != null) {
                e.getMessage();
                this.requester.listener.onError();
            }
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            if (this.requester.listener != null) {
                e.getMessage();
                this.requester.listener.onError();
            }
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            if (this.requester.listener != null) {
                e.getMessage();
                this.requester.listener.onError();
            }
        } catch (BadPaddingException e) {
            e.printStackTrace();
            if (this.requester.listener != null) {
                e.getMessage();
                this.requester.listener.onError();
            }
        } catch (Exception e) {
            if (this.requester.listener != null) {
                e.getMessage();
                this.requester.listener.onError();
            }
        }
    }
}
