/*
 * Turns the string given to a into an FCategorySubDTO for its CategorySubFetcher. After a retry
 * check, a non-empty result without the "$Exception$:" marker is trimmed, decrypted with the
 * secure key and AppInfoBuilder.buildInfo(), wrapped by JsonListWrapper.wrapAsList and parsed by
 * Gson. Success stores the DTO and posts the owner's notifier; failures call the owner's
 * listener.onError() when one is set.
 */
package ixlanex.gmc.bus.fetch;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import com.google.gson.Gson;
import com.a.a.c.k;

import ixlanex.gmc.bus.ResponseListener;
import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.FCategorySubDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.JsonListWrapper;

final class CategorySubHandler extends k {

    /**
     * Base URL ending in "Key=" with no key, so a retry can append a fresh one.
     */
    private final String requestUrl;
    final CategorySubFetcher owner;

    CategorySubHandler(CategorySubFetcher fetcher, String url) {
        super();
        owner = fetcher;
        requestUrl = url;
    }

    @Override
    public final void a(Object response) {
        String result = (String) response;

        try {
            if (KeyRetry.retry(requestUrl, result)) {
                // When KeyRetry.retry matches, resetServices() runs and the base URL is sent again
                // with the key from AppManager.getOrCreate; nothing is parsed or posted on this
                // call.
                owner.resetServices();
                owner.requestUrl(requestUrl, AppManager.getOrCreate(owner.context).getSecureKey());
            } else
            if (result.compareTo("") != 0 && result.indexOf("$Exception$:") == -1) {
                // The payload is wrapped in one character on each side
                String content = result.substring(1, result.length() - 1);
                // For a result such as xABCx the decrypted input is ABC; a one-character result
                // makes substring(1, 0) throw, ending in the last catch.
                String decrypted = AppManager.keyStore.decrypt(content, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
                decrypted = JsonListWrapper.wrapAsList(decrypted);
                Gson gson = new Gson();
                owner.categorySub = gson.fromJson(decrypted, FCategorySubDTO.class);
                owner.handler.post(owner.notifier);
            } else
            if (owner.listener != null) {
                ResponseListener responselistener = owner.listener;
                StringBuilder stringbuilder = new StringBuilder("Null or: ");
                stringbuilder.append(result);
                responselistener.onError();
            }
        } catch(InvalidKeyException e) {
            e.printStackTrace();
            if (owner.listener != null) {
                owner.listener.onError();
            }

        }catch(UnsupportedEncodingException e) {
            e.printStackTrace();
            if (owner.listener != null) {
                owner.listener.onError();
            }
        }catch(InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            if (owner.listener != null) {
                owner.listener.onError();
            }

        }catch(IllegalBlockSizeException e) {
            e.printStackTrace();
            if (owner.listener != null) {
                owner.listener.onError();
            }
        }catch(BadPaddingException e) {
            e.printStackTrace();
            if (owner.listener != null) {
                owner.listener.onError();
            }
        }catch(Exception e) {
            if (owner.listener != null) {
                owner.listener.onError();
            }
        }


    }
}
