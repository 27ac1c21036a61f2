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

/**
 * Handles the reply to saveBookmark. It keeps the group so a rejected key can resend the same
 * bookmark.
 */
final class BookmarkResponseHandler extends com.a.a.c.k {

    private final BookmarkGroupDTO group;
    final BookmarkBus manager;

    BookmarkResponseHandler(BookmarkBus bookmarkBus, BookmarkGroupDTO bookmarkGroupDTO) {

        super();
        this.manager = bookmarkBus;
        this.group = bookmarkGroupDTO;
    }

    @Override
    public final void a(Object obj) {
        // The cast is outside the try: a non-String argument propagates, and a null one ends in
        // onError.
        String str = (String) obj;
        try {
            // The server rejected the key: reset and retry with a fresh one
            if (KeyRetry.retry(this.manager, str)) {
                // Precedes the error test, so a reply with both markers is retried. A rejection of
                // the resend ends in onError.
                this.manager.resetServices();
                this.manager.saveBookmark(this.group, AppManager.getOrCreate(this.manager.context).getSecureKey());
            } else if (str.compareTo("") == 0 || str.indexOf("$Exception$:") != -1) {
                String str2 = "Null or: " + str;
                if (this.manager.listener != null) {
                    this.manager.listener.onError();
                }
            } else {
                // A missing field throws JSONException, which the final catch reports through
                // onError.
                String string = new JSONObject(str).getString("User_InsertBookMarkPlaceResult");
                String decrypt = AppManager.keyStore.decrypt(string, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
                com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
                // Stored before posting deliver, which reads it later on the handler's thread.
                this.manager.result = jsonMapper.fromJson(decrypt, DoResultDTO.class);
                this.manager.handler.post(this.manager.deliver);
            }
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            if (this.manager.listener != null) {
                this.manager.listener.onError();
            }
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
            if (this.manager.listener != null) {
                this.manager.listener.onError();
            }
        } catch (InvalidAlgorithmParameterException e3) {
            e3.printStackTrace();
            if (this.manager.listener != null) {
                this.manager.listener.onError();
            }
        } catch (IllegalBlockSizeException e4) {
            e4.printStackTrace();
            if (this.manager.listener != null) {
                this.manager.listener.onError();
            }
        } catch (BadPaddingException e5) {
            e5.printStackTrace();
            if (this.manager.listener != null) {
                this.manager.listener.onError();
            }
        } catch (Exception e6) {
            // JSON and mapping failures end here too, with no printed trace.
            if (this.manager.listener != null) {
                this.manager.listener.onError();
            }
        }
    }
}
