/*
 * Turns one reply to a BookmarkBus save into a result or an error callback. If KeyRetry flags the
 * reply, the bus resets its services and saves the same group again with a fresh secure key. A
 * normal reply has its User_InsertBookMarkPlaceResult field decrypted and mapped by Gson to a
 * DoResultDTO. That result is stored in manager.result, and manager.deliver is posted to
 * manager.handler. Empty or error-marked replies, and every caught exception, call
 * manager.listener.onError directly on the thread running a.
 */
package ixlanex.gmc.bus.request2;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.BookmarkGroupDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

import org.json.JSONObject;

final class BookmarkResponseHandler extends com.a.a.c.k {

    private final BookmarkGroupDTO group;
    final BookmarkBus manager;

    BookmarkResponseHandler(BookmarkBus bookmarkBus, BookmarkGroupDTO bookmarkGroupDTO) {

        super();
        this.manager = bookmarkBus;
        this.group = bookmarkGroupDTO;
    }

    @Override
    public final void a(Object result) {
        // The cast is outside the try, so a reply that is not a String throws ClassCastException
        // out of a instead of reaching onError.
        String response = (String) result;
        try {
            // The server rejected the key: reset and retry with a fresh one
            if (KeyRetry.retry(this.manager, response)) {
                // Precedes the error test, so a reply with both markers is retried. A rejection of
                // the resend ends in onError.
                this.manager.resetServices();
                this.manager.saveBookmark(this.group, AppManager.getOrCreate(this.manager.context).getSecureKey());
            } else if (response.compareTo("") == 0 || response.indexOf("$Exception$:") != -1) {
                if (this.manager.listener != null) {
                    this.manager.listener.onError();
                }
            } else {
                String encrypted = new JSONObject(response).getString("User_InsertBookMarkPlaceResult");
                String decrypted = AppManager.keyStore.decrypt(encrypted, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
                com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
                this.manager.result = jsonMapper.fromJson(decrypted, DoResultDTO.class);
                // result is set before the post, so deliver reads this value when it runs on the
                // handler's thread; a later reply on the same bus overwrites the shared field.
                this.manager.handler.post(this.manager.deliver);
            }
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            if (this.manager.listener != null) {
                this.manager.listener.onError();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            if (this.manager.listener != null) {
                this.manager.listener.onError();
            }
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            if (this.manager.listener != null) {
                this.manager.listener.onError();
            }
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            if (this.manager.listener != null) {
                this.manager.listener.onError();
            }
        } catch (BadPaddingException e) {
            e.printStackTrace();
            if (this.manager.listener != null) {
                this.manager.listener.onError();
            }
        } catch (Exception e) {
            if (this.manager.listener != null) {
                this.manager.listener.onError();
            }
        }
    }
}
