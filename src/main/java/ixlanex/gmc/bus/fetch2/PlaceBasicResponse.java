/*
 * Processes the body of one place-recommend request. When KeyRetry.retry accepts the body, it
 * calls owner.resetServices() and resends the query with a fresh key. An empty body, or one
 * containing $Exception$:, reports onError. Any other body is unwrapped, decrypted and parsed with
 * Gson into owner.placeBasic before owner.deliverer is posted. Error reports need a non-null owner
 * listener.
 */
package ixlanex.gmc.bus.fetch2;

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

final class PlaceBasicResponse extends com.a.a.c.k {

    final PlaceBasicQuery owner;
    private final String query;

    PlaceBasicResponse(final PlaceBasicQuery owner, final String query) {
        this.owner = owner;
        this.query = query;
    }

    // Handles the raw response body
    @Override
    public final void a(final Object response) {
        // The cast is outside the try, so a non-String body escapes this method rather than
        // reaching onError.
        final String respond = (String) response;
        try {
            // This is checked first. A body containing the quoted "Wrong Key!" fetches a fresh key
            // and resends the same query once; a second rejection in a row goes to onError.
            if (KeyRetry.retry(query, respond)) {
                owner.resetServices();
                // The resend goes through owner.request, so the retry is also subject to the
                // offline check and toast.
                owner.request(query, AppManager.getOrCreate(owner.context).getSecureKey()); //retry
            } else {
                if (respond.compareTo("") != 0 && respond.indexOf("$Exception$:") == -1) {
                    // Strips the first and last character, so a quoted "abc" becomes abc. A
                    // single-character body makes substring throw, which ends in onError.
                    final String decodeRespond = respond.substring(1, respond.length() - 1);
                    final String jsonRespond = AppManager.keyStore.decrypt(decodeRespond,
                            AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
                    final Gson jsonMapper = new Gson();
                    owner.placeBasic = jsonMapper.fromJson(jsonRespond,
                            FPlaceBasicDTO.class);
                    // The deliverer reads placeBasic at run time, so a newer response stored
                    // before it runs replaces the delivered value. Delivery still requires
                    // owner.pending to be true.
                    owner.handler.post(owner.deliverer);

                } else if (owner.listener != null) {
                    owner.listener.onError();
                }
            }
        } catch (InvalidKeyException e) {
            // Crypto catches print the trace before reporting. The final catch, which also takes
            // Gson and substring failures, reports without printing.
            e.printStackTrace();
            if (owner.listener != null) {
                e.getMessage();
                owner.listener.onError();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            if (owner.listener != null) {
                e.getMessage();
                owner.listener.onError();
            }
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            if (owner.listener != null) {
                e.getMessage();
                owner.listener.onError();
            }
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            if (owner.listener != null) {
                e.getMessage();
                owner.listener.onError();
            }
        } catch (BadPaddingException e) {
            e.printStackTrace();
            if (owner.listener != null) {
                e.getMessage();
                owner.listener.onError();
            }
        } catch (Exception e) {
            if (owner.listener != null) {
                e.getMessage();
                owner.listener.onError();
            }
        }
    }
}
