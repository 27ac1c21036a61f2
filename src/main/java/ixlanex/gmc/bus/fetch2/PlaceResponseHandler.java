/*
 * Handles the reply to a PlaceRequester request. A reply that KeyRetry flags is resent with a
 * fresh secure key. A usable reply is stripped of its end characters, decrypted, parsed into a
 * PlaceDTO, stored on the requester, and followed by a post of its notifier. Empty or marked
 * replies, and any Exception in the try, go to the requester's listener.onError() if one is set.
 */
package ixlanex.gmc.bus.fetch2;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.PlaceDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

final class PlaceResponseHandler extends com.a.a.c.k {
    final PlaceRequester requester;
    private final String url;

    PlaceResponseHandler(PlaceRequester requester, String url) {
        this.requester = requester;
        this.url = url;
    }

    @Override // com.a.a.c.k
    public final void a(Object result) {
        // The cast is outside the try, so a result that is not a String throws ClassCastException
        // past the catches.
        String content = (String) result;
        try {
            // Checked before parsing. The resend appends a newly fetched secure key to the keyless
            // url.
            if (KeyRetry.retry(this.url, content)) {
                this.requester.resetServices();
                this.requester.sendRequest(this.url, AppManager.getOrCreate(this.requester.context).getSecureKey());
            } else if (content.compareTo("") != 0 && content.indexOf("$Exception$:") == -1) {
                // Drops the end characters. For example, a 15-character reply keeps indices 1 to
                // 13. A single-character reply throws and reaches the last catch.
                String wrappedContent = content.substring(1, content.length() - 1);
                final String decryptedContent = AppManager.keyStore.decrypt(wrappedContent, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
                final Gson jsonMapper = new Gson();
                // place is written before posting so the notifier reads this DTO when it runs.
                this.requester.place = jsonMapper.fromJson(decryptedContent, PlaceDTO.class);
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
