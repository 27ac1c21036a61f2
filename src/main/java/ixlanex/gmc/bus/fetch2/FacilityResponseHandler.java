/*
 * Handles the reply to a FacilityRequester request. A reply that KeyRetry flags is resent with a
 * new secure key. A usable reply is stripped of its end characters, decrypted, passed through
 * JsonListWrapper.wrapAsList and parsed into an FFacilityDTO, and then the requester's notifier is
 * posted. Empty replies, replies that carry the $Exception$: marker, and any Exception thrown in
 * the try all go to the requester's listener.onError() when a listener is set.
 */
package ixlanex.gmc.bus.fetch2;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.FFacilityDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.JsonListWrapper;

final class FacilityResponseHandler extends com.a.a.c.k {
    final FacilityRequester requester;
    private final String url;

    FacilityResponseHandler(FacilityRequester facilityRequester, String url) {
        this.requester = facilityRequester;
        this.url = url;
    }

    @Override // com.a.a.c.k
    public final void a(Object result) {
        // This cast is outside the try, so a result that is not a String escapes as
        // ClassCastException rather than reaching onError.
        String content = (String) result;
        try {
            // The retry check comes before any parsing. this.url lacks the key, and sendRequest
            // appends the key from AppManager.getOrCreate to it.
            if (KeyRetry.retry(this.url, content)) {
                this.requester.resetServices();
                this.requester.sendRequest(this.url, AppManager.getOrCreate(this.requester.context).getSecureKey());
            } else if (content.compareTo("") != 0 && content.indexOf("$Exception$:") == -1) {
                // Keeps everything except the first and last character. For example, a 7-character
                // reply yields its characters at indices 1 to 5. A reply of length 1 throws here
                // and ends in the last catch.
                String wrappedContent = content.substring(1, content.length() - 1);
                final String decryptedContent = AppManager.keyStore.decrypt(wrappedContent, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
                final Gson jsonMapper = new Gson();
                // Unlike the other handlers in this package, the decrypted text goes through
                // JsonListWrapper.wrapAsList before Gson reads it.
                this.requester.facility = jsonMapper.fromJson(JsonListWrapper.wrapAsList(decryptedContent), FFacilityDTO.class);
                // The field is assigned before posting, so the notifier sees the new DTO when the
                // Handler runs it.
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
