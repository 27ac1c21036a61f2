/*
 * Handles the reply to a PlaceDetailBus request for an FPlaceFullMoreInfoDTO. A reply flagged by
 * KeyRetry is sent again through owner.request with a fresh secure key. A usable reply is
 * unwrapped, decrypted, parsed, stored in owner.detail, and followed by a post of owner.updater to
 * owner.handler. Empty or marked replies, and any Exception in the try, call
 * owner.listener.onError() when that listener is set.
 */
package ixlanex.gmc.bus.fetch2;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.FPlaceFullMoreInfoDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

final class PlaceFullInfoCallback extends com.a.a.c.k {
    final PlaceDetailBus owner;
    private final String url;

    PlaceFullInfoCallback(PlaceDetailBus requester, String url) {
        this.owner = requester;
        this.url = url;
    }

    @Override // com.a.a.c.k
    public final void a(Object result) {
        // This cast happens before the try, so a result that is not a String escapes as
        // ClassCastException.
        String content = (String) result;
        try {
            // The retry check runs first. url carries no key, and the new secure key is passed to
            // request separately.
            if (KeyRetry.retry(this.url, content)) {
                this.owner.resetServices();
                this.owner.request(this.url, AppManager.getOrCreate(this.owner.context).getSecureKey());
            } else if (content.compareTo("") != 0 && content.indexOf("$Exception$:") == -1) {
                // Strips the first and last character. For example, 20 characters become the 18 at
                // indices 1 to 18. A 1-character reply throws and is caught below.
                String wrappedContent = content.substring(1, content.length() - 1);
                final String decryptedContent = AppManager.keyStore.decrypt(wrappedContent, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
                final Gson jsonMapper = new Gson();
                // detail is assigned before the post, so it is already set when owner.updater runs
                // on the Handler's thread.
                this.owner.detail = jsonMapper.fromJson(decryptedContent, FPlaceFullMoreInfoDTO.class);
                this.owner.handler.post(this.owner.updater);
            } else if (this.owner.listener != null) {
                String errorMessage = "Null or: " + content;
                this.owner.listener.onError();
            }
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            if (this.owner.listener != null) {
                e.getMessage();
                this.owner.listener.onError();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            if (this.owner.listener != null) {
                e.getMessage();
                this.owner.listener.onError();
            }
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            if (this.owner.listener != null) {
                e.getMessage();
                this.owner.listener.onError();
            }
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            if (this.owner.listener != null) {
                e.getMessage();
                this.owner.listener.onError();
            }
        } catch (BadPaddingException e) {
            e.printStackTrace();
            if (this.owner.listener != null) {
                e.getMessage();
                this.owner.listener.onError();
            }
        } catch (Exception e) {
            if (this.owner.listener != null) {
                e.getMessage();
                this.owner.listener.onError();
            }
        }
    }
}
