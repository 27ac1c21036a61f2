package ixlanex.gmc.bus.request2;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import com.a.a.c.k;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.TalkDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

import org.json.JSONObject;

/**
 * Handles the talk update reply. A "Wrong Key!" reply resets and resends, a normal reply is
 * decrypted and parsed, and anything else ends in onError.
 */
final class TalkUpdateCallback extends k {

    final TalkUpdateRequest owner;
    private final TalkDTO topic;

    /** Khởi tạo và truyền vào một đối tượng request */
    TalkUpdateCallback(final TalkUpdateRequest request, final TalkDTO topic) {
        this.owner = request; this.topic = topic;
    }

    /** Thực thi sau khi có response trả về từ request */
    @Override public final void a(final Object obj) {
        // The cast runs before the try, so a non-String reply is not turned into onError.
        final String message = (String) obj;
        // An empty reply, or one containing "$Exception$:", skips parsing and goes to onError.
        try {
            /** Kiểm tra key có sai hay không, nếu sai sẽ reset và gọi lại request với secure key mới */
            if(KeyRetry.retry(owner, message)) {
                // The key is read after resetServices, so the resend uses whatever key is current
                // after the reset.
                owner.resetServices();
                owner.updateTopic(topic, AppManager.getOrCreate(owner.context).getSecureKey());
                return;
            }


            /** Parse dữ liệu trả về dạng JSONO */
            if(message.compareTo("") != 0 &&
                    message.indexOf("$Exception$:") == -1) {
                /** Parse the data has returned in JSONO type */
                final JSONObject jsono = new JSONObject(message);

                /** Retrieving the desired item */
                final String encoded = jsono.getString("Talk_UpdateTalkResult");

                // The Talk_UpdateTalkResult value is ciphertext. Decrypting with a key other than
                // the server's raises a crypto exception, which leads to onError.
                final String decoded = AppManager.keyStore.decrypt(encoded,
                        AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());

                /** Convert a JSON string to an object of the DoResultDTO */
                owner.result = new com.google.gson.Gson().fromJson(decoded, DoResultDTO.class);

                /** Running runnable to notify */
                owner.handler.post(owner.notifier);
            }

            /** Empty or error response: notify the listener if it exists */
            else if(owner.listener != null) {
                final String error = "Null or: " + message;
                owner.listener.onError();
            }
        }

        /** If the known occur exception alarm to user */
        catch (InvalidKeyException ikeEx) { ikeEx.printStackTrace();
        // Crypto and encoding failures are printed and then reported through onError without
        // details. The last catch handles JSON and parse errors without printing.
        if(owner.listener != null) { ikeEx.getMessage(); owner.listener.onError(); }
        } catch (UnsupportedEncodingException uexEx) { uexEx.printStackTrace();
        if(owner.listener != null) { uexEx.getMessage(); owner.listener.onError(); }
        } catch (InvalidAlgorithmParameterException iapEx) { iapEx.printStackTrace();
        if(owner.listener != null) { iapEx.getMessage(); owner.listener.onError(); }
        } catch (IllegalBlockSizeException ibsEx) { ibsEx.printStackTrace();
        if(owner.listener != null) { ibsEx.getMessage(); owner.listener.onError(); }
        } catch (BadPaddingException bpeEx) { bpeEx.printStackTrace();
        if(owner.listener != null) { bpeEx.getMessage(); owner.listener.onError(); }
        }

        /** If the unknown occur exception alarm to user */
        catch (Exception iexEx) { if(owner.listener != null) { iexEx.getMessage(); owner.listener.onError(); }
        }
    }
}
