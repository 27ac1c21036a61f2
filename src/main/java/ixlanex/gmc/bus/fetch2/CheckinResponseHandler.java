/*
 * Turns the reply to a CheckinListBus request into an FCheckinDTO, and the reply takes one of
 * three paths. A reply flagged by KeyRetry is sent again with a fresh secure key. A usable reply
 * is unwrapped, decrypted, parsed with Gson and stored on the bus, then the bus's updater is
 * posted to its Handler. Anything else goes to the bus's listener.onError(). Any Exception thrown
 * inside the try also ends at onError when a listener is set.
 */
package ixlanex.gmc.bus.fetch2;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.FCheckinDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

final class CheckinResponseHandler extends com.a.a.c.k {
    final CheckinListBus requester;
    private final String url;

    CheckinResponseHandler(CheckinListBus checkinListBus, String url) {
        this.requester = checkinListBus;
        this.url = url;
    }

    @Override // com.a.a.c.k
    public final void a(Object result) {
        // The cast sits outside the try, so a result that is not a String throws
        // ClassCastException out of this method instead of reaching onError.
        String content = (String) result;
        try {
            // This test comes first, so a flagged reply is resent rather than parsed. The stored
            // url has no key on it, and the newly fetched secure key is passed separately.
            if (KeyRetry.retry(this.url, content)) {
                this.requester.resetServices();
                this.requester.request(this.url, AppManager.getOrCreate(this.requester.context).getSecureKey());
            } else if (content.compareTo("") != 0 && content.indexOf("$Exception$:") == -1) {
                // Drops the first and last character. For example, a 12-character reply keeps the
                // 10 characters at indices 1 to 10. A one-character reply makes substring throw,
                // and the last catch reports that.
                String wrappedContent = content.substring(1, content.length() - 1);
                final String decryptedContent = AppManager.keyStore.decrypt(wrappedContent, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
                final Gson jsonMapper = new Gson();
                // The DTO is stored before the post, so the field already holds it when the
                // updater runs later on the Handler's thread.
                this.requester.checkin = jsonMapper.fromJson(decryptedContent, FCheckinDTO.class);
                this.requester.handler.post(this.requester.updater);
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
