/*
 * Decodes the String given to a(Object) into an FTalkDTO for FTalkLoader. When KeyRetry.retry
 * returns true the loader resends with a fresh key; otherwise the text is trimmed, decrypted and
 * parsed with Gson, stored in loader.result and handed off by posting loader.deliveryTask, which
 * FTalkDelivery runs. Failures and rejected replies call loader.listener.onError() only when that
 * listener is non-null.
 */
package ixlanex.gmc.bus.talk;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import com.a.a.c.k;
import com.google.gson.Gson;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.FTalkDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

final class FTalkCallback extends k {

    private final String url;
    final FTalkLoader loader;

    FTalkCallback(FTalkLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    @Override
    public void a(Object t) {
        // The cast happens before the try block, so a wrong argument type is not turned into
        // onError.
        String data = (String) t;
        try {
            if (KeyRetry.retry(this.url, data)) {
                // Server rejected the key: reset and retry with a fresh one
                this.loader.resetServices();
                // The stored url ends with the Key parameter, so the fresh key becomes its value.
                // One retry; a second rejection in a row ends in onError.
                this.loader.requestUrl(this.url, AppManager.getOrCreate(this.loader.context).getSecureKey());
                return;
            }

            // An empty reply, or one containing "$Exception$:", is treated as a failure.
            if (data.compareTo("") != 0 && data.indexOf("$Exception$:") == -1) {
                // Removes one character from each end, e.g. a reply of length 10 keeps its
                // characters 1 to 8; a reply of length 1 throws and lands in the catch-all.
                data = data.substring(1, data.length() - 1);
                // The five cipher-related catches below each print a stack trace and then call
                // onError.
                data = AppManager.keyStore.decrypt(data, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
                Gson parser = new Gson();
                this.loader.result = parser.fromJson(data, FTalkDTO.class);
                // Posting after the assignment matters: FTalkDelivery reads loader.result when it
                // runs, not when it is posted.
                this.loader.handler.post(this.loader.deliveryTask);
            } else if (this.loader.listener != null) {
                this.loader.listener.onError();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            if (this.loader.listener != null) {
                e.getMessage();
                this.loader.listener.onError();
            }
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            if (this.loader.listener != null) {
                e.getMessage();
                this.loader.listener.onError();
            }
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            if (this.loader.listener != null) {
                e.getMessage();
                this.loader.listener.onError();
            }
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            if (this.loader.listener != null) {
                e.getMessage();
                this.loader.listener.onError();
            }
        } catch (BadPaddingException e) {
            e.printStackTrace();
            if (this.loader.listener != null) {
                e.getMessage();
                this.loader.listener.onError();
            }
        } catch (Exception ex) {
            if (this.loader.listener != null) {
                ex.getMessage();
                this.loader.listener.onError();
            }
        }

    }
}
