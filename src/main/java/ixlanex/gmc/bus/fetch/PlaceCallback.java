/*
 * Handles the string handed to a for a PlaceRequest. When KeyRetry.retry accepts it, the request's
 * services are reset and the key-less URL is sent again with a key from AppManager.getOrCreate. An
 * empty string or one containing "$Exception$:" leads to the listener's onError. Otherwise the
 * text is unquoted, decrypted by AppManager.keyStore and parsed by Gson into an FPlaceBasicDTO.
 * That result is stored on the request, whose notifier is then posted so PlaceNotifier delivers
 * it.
 */
package ixlanex.gmc.bus.fetch;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import com.google.gson.Gson;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.FPlaceBasicDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

final class PlaceCallback extends com.a.a.c.k {
    final PlaceRequest request;
    private final String url;

    PlaceCallback(PlaceRequest request, String url) {
        this.request = request;
        this.url = url;
    }

    @Override
    public final void a(Object obj) {
        String decodedString = (String) obj;
        try {
            // The server rejected the key: reset and retry with a fresh one
            if (KeyRetry.retry(this.url, decodedString)) {
                this.request.resetServices();
                this.request.sendRequest(this.url, AppManager.getOrCreate(this.request.context).getSecureKey());
            } else if (decodedString.compareTo("") == 0 || decodedString.indexOf("$Exception$:") != -1) {
                if (this.request.listener != null) {
                    this.request.listener.onError();
                }
            } else {
                // Strip the surrounding quotes before decrypting
                decodedString = decodedString.substring(1, decodedString.length() - 1);
                // No JsonListWrapper step is applied here: the local wrapAsList holds the plain
                // decrypted text, which Gson reads directly.
                String wrapAsList = AppManager.keyStore.decrypt(decodedString, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
                Gson mapper = new Gson();
                this.request.place = mapper.fromJson(wrapAsList, FPlaceBasicDTO.class);
                // place must be set before the post, because PlaceNotifier reads the field when it
                // runs.
                this.request.handler.post(this.request.notifier);
            }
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
