/*
 * Processes the string handed to a for a LevelRequest along one of three branches. The first is a
 * KeyRetry-approved retry that resets the request's services and resends the key-less URL with a
 * key from AppManager.getOrCreate. The second is an onError report for an empty string or one
 * containing "$Exception$:". Otherwise the parse path strips the first and last characters and
 * decrypts with AppManager.keyStore, using the key from AppManager.getInstance and the info from
 * AppInfoBuilder.buildInfo. It then wraps the text with JsonListWrapper.wrapAsList and reads it
 * with Gson as an FLevelDTO, which LevelNotifier delivers via the request's handler.
 */
package ixlanex.gmc.bus.fetch;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import com.google.gson.Gson;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.FLevelDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.JsonListWrapper;

final class LevelCallback extends com.a.a.c.k {
    final LevelRequest request;
    private final String url;

    LevelCallback(LevelRequest request, String url) {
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
                String wrapAsList = JsonListWrapper.wrapAsList(AppManager.keyStore.decrypt(decodedString, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo()));
                Gson mapper = new Gson();
                this.request.level = mapper.fromJson(wrapAsList, FLevelDTO.class);
                // level is written before notifier is posted, so LevelNotifier reads the value
                // just parsed.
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
