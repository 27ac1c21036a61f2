/*
 * Processes the body of one review request. When KeyRetry.retry accepts the body, it calls
 * owner.resetServices() and resends the same query with a fresh key. An empty body, or one
 * containing $Exception$:, goes to onError. Any other body is unwrapped, decrypted and parsed with
 * Gson into owner.reviewBasic, and then owner.deliverer is posted. No error is reported while the
 * owner's listener is null.
 */
package ixlanex.gmc.bus.fetch2;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import com.google.gson.Gson;
import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.place.FReviewBasicDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

final class ReviewBasicResponse extends com.a.a.c.k {

    final ReviewBasicQuery owner;
    private final String query;

    ReviewBasicResponse(final ReviewBasicQuery owner, final String query) {
        this.owner = owner;
        this.query = query;
    }

    // Handles the raw response body
    @Override
    public final void a(final Object response) {
        // Because the cast precedes the try, a non-String body throws out of this method instead
        // of reaching onError.
        final String respond = (String) response;
        try {
            // This is checked first. A body containing the quoted "Wrong Key!" gets a fresh key
            // and the same query resent once; a second rejection in a row goes to onError.
            if (KeyRetry.retry(query, respond)) {
                owner.resetServices();
                // Resending through owner.request means the offline check and toast apply to the
                // retry as well.
                owner.request(query, AppManager.getOrCreate(owner.context).getSecureKey()); //retry
            } else {
                if (respond.compareTo("") != 0 && respond.indexOf("$Exception$:") == -1) {
                    // Removes the first and last character, so a quoted "abc" becomes abc. A
                    // one-character body makes substring throw, and that ends in onError.
                    final String decodeRespond = respond.substring(1, respond.length() - 1);
                    final String jsonRespond = AppManager.keyStore.decrypt(decodeRespond,
                            AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
                    final Gson jsonMapper = new Gson();
                    owner.reviewBasic = jsonMapper
                            .fromJson(jsonRespond, FReviewBasicDTO.class);
                    // The deliverer reads reviewBasic only when it runs, so a newer response
                    // stored first is the one delivered.
                    owner.handler.post(owner.deliverer);

                } else if (owner.listener != null) {
                    owner.listener.onError();
                }
            }
        } catch (InvalidKeyException e) {
            // Each crypto catch prints the trace before reporting. The last catch also handles
            // Gson and substring errors but prints nothing.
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
