/*
 * Handles the reply to a ProductGroupRequester request. A reply flagged by KeyRetry is resent with
 * a fresh secure key. A usable reply has its end characters removed, is decrypted, and is parsed
 * into an FProductGroupDTO, and then the requester's notifier is posted. Empty or marked replies,
 * and any Exception inside the try, call the requester's listener.onError() when it is set.
 */
package ixlanex.gmc.bus.fetch2;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.FProductGroupDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

final class ProductGroupResponseHandler extends com.a.a.c.k {
    final ProductGroupRequester requester;
    private final String url;

    ProductGroupResponseHandler(ProductGroupRequester requester, String url) {
        this.requester = requester;
        this.url = url;
    }

    @Override // com.a.a.c.k
    public final void a(Object result) {
        // The cast comes before the try, so a result that is not a String escapes as
        // ClassCastException rather than reaching onError.
        String content = (String) result;
        try {
            // Retry wins over parsing. The keyless url is resent with the key from
            // AppManager.getOrCreate.
            if (KeyRetry.retry(this.url, content)) {
                this.requester.resetServices();
                this.requester.sendRequest(this.url, AppManager.getOrCreate(this.requester.context).getSecureKey());
            } else if (content.compareTo("") != 0 && content.indexOf("$Exception$:") == -1) {
                // Removes one character at each end. For example, a reply of length 11 keeps
                // indices 1 to 9. Length 1 throws, and the last catch handles it.
                String wrappedContent = content.substring(1, content.length() - 1);
                final String decryptedContent = AppManager.keyStore.decrypt(wrappedContent, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
                final Gson jsonMapper = new Gson();
                // group is set before the post, so the notifier reads this DTO when it runs.
                this.requester.group = jsonMapper.fromJson(decryptedContent, FProductGroupDTO.class);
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
