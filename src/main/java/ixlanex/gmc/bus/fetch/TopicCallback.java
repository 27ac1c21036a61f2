/*
 * Handles the string handed to a for a TopicRequest in three ways. A KeyRetry-approved retry
 * resets the request's services and resends the key-less URL with a key from
 * AppManager.getOrCreate. An empty string, or one containing "$Exception$:", produces an onError
 * report. Otherwise a decrypt-and-parse path removes the first and last characters and decrypts
 * with AppManager.keyStore. Gson then reads the plain text as an FTopicDTO, which is stored on the
 * request before its notifier is posted to the handler.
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

final class TopicCallback extends com.a.a.c.k {
    final TopicRequest request;
    private final String url;

    TopicCallback(TopicRequest request, String url) {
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
                // The local wrapAsList is the decrypted text unchanged; no JsonListWrapper step is
                // applied.
                String wrapAsList = AppManager.keyStore.decrypt(decodedString, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
                Gson mapper = new Gson();
                this.request.topic = mapper.fromJson(wrapAsList, FTopicDTO.class);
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
