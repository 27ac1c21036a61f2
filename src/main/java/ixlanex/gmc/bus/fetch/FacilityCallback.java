/*
 * Turns the string handed to a into a facility result for a FacilityLoader. When KeyRetry.retry
 * accepts the string, the loader's services are reset and the same key-less URL is requested again
 * with a key from AppManager.getOrCreate. An empty string, or one containing "$Exception$:", goes
 * to the loader listener's onError. Anything else is unquoted, decrypted, wrapped by
 * JsonListWrapper.wrapAsList and parsed by Gson into the loader's facility field. The result is
 * then delivered through the loader's deliverRunnable, posted on its handler.
 */
package ixlanex.gmc.bus.fetch;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import com.google.gson.Gson;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.FFacilityDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.JsonListWrapper;

final class FacilityCallback extends com.a.a.c.k {
    final FacilityLoader request;
    /**
     * Key-less request URL; the retry passes it back so that a fresh key is appended to the same
     * address.
     */
    private final String url;

    FacilityCallback(FacilityLoader loader, String url) {
        request = loader;
        this.url = url;
    }

    @Override
    public final void a(Object obj) {
        String decodedString = (String) obj;
        try {
            // The server rejected the key: reset and retry with a fresh one
            if (KeyRetry.retry(this.url, decodedString)) {
                this.request.resetServices();
                this.request.requestFacilities(this.url, AppManager.getOrCreate(this.request.context).getSecureKey());
                return;
            }
            // These cases are checked before quote stripping, so an empty or marked string never
            // reaches decryption; if no listener is set, the failure is silent.
            if (decodedString.compareTo("") == 0 || decodedString.indexOf("$Exception$:") != -1) {
                if (this.request.listener != null) {
                    this.request.listener.onError();
                    return;
                }
                return;
            }
            // Strip the surrounding quotes before decrypting
            decodedString = decodedString.substring(1, decodedString.length() - 1);
            decodedString = JsonListWrapper.wrapAsList(AppManager.keyStore.decrypt(decodedString, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo()));
            Gson mapper = new Gson();
            this.request.facility = mapper.fromJson(decodedString, FFacilityDTO.class);
            // facility is assigned before posting, so the runnable sees the new value.
            this.request.handler.post(this.request.deliverRunnable);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            if (this.request.listener != null) {
                this.request.listener.onError();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            if (this.request.listener != null) {
                this.request.listener.onError();
            }
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            if (this.request.listener != null) {
                this.request.listener.onError();
            }
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            if (this.request.listener != null) {
                this.request.listener.onError();
            }
        } catch (BadPaddingException e) {
            e.printStackTrace();
            if (this.request.listener != null) {
                this.request.listener.onError();
            }
        } catch (Exception e) {
            if (this.request.listener != null) {
                this.request.listener.onError();
            }
        }
    }
}
