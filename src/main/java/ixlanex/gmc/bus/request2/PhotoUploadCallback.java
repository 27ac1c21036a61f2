package ixlanex.gmc.bus.request2;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import com.a.a.c.k;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.PhotoDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

/**
 * Handles the upload reply. A "Wrong Key!" reply resets and calls upload again with the same
 * stream, rewound, and a fresh key.
 */
final class PhotoUploadCallback extends k {

    final PhotoUploadRequest owner;

    /** Inputstream hiện đang được sử dụng trong request */
    private final InputStream stream;

    /** Khởi tạo và truyền vào một đối tượng request */
    PhotoUploadCallback(
            final PhotoUploadRequest      request,
            final InputStream stream) {
        this.owner = request; this.stream = stream;
    }

    @Override
    public final void a(final Object obj) {
        final String message = (String) obj;
        try {

            if(KeyRetry.retry(owner, message)) {
                owner.resetServices();
                // The first send read the stream to its end; the retry sends it again from the
                // start.
                stream.reset();
                owner.upload(stream, AppManager.getOrCreate(owner.context).getSecureKey());
                return;
            }

            // An empty reply, or one containing "$Exception$:", is reported through onError.
            if(message.compareTo("") != 0 &&
                    message.indexOf("$Exception$:") == -1) {
                // The reply is a quoted string whose outer characters are dropped, so "\"abc\""
                // becomes "abc". A one-character reply makes substring throw, which ends in
                // onError.
                final String data = message.substring(1, message.length() -1);
                final String datas;
                datas = AppManager.keyStore.decrypt(data,
                        AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());

                // The photo is stored before posting, so the runnable reads this reply's result.
                owner.photo = new com.google.gson.Gson().fromJson(datas, PhotoDTO.class);


                owner.handler.post(owner.notifier);
            }

            else if(owner.listener != null) {
                final String error = "Null or: " + message;
                owner.listener.onError();
            }
        }
        /** If the known occur exception alarm to user */
        catch (InvalidKeyException ikeEx) { ikeEx.printStackTrace();
            // Crypto and encoding failures are printed and then reported through onError without
            // details.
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
