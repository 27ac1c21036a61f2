/*
 * Turns the String given to a into a DoResultDTO for a ReviewSubmitter. A KeyRetry match resets
 * the owner and calls submitReview again with the same review, the same rating and a key from
 * AppManager.getOrCreate. Otherwise, a non-empty string without the $Exception$: marker is parsed
 * as JSON, and its User_InsertReviewResult value is decrypted via AppManager.keyStore and mapped
 * by Gson into owner.result before owner.resultNotifier is posted on owner.handler. Anything else,
 * or an exception after the cast, reaches owner.listener.onError only if that listener is
 * non-null.
 */
package ixlanex.gmc.bus.request2;

import android.util.Log;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.PlaceRatingDTO;
import ixlanex.gmc.dto.place.ReviewInfoDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

import org.json.JSONObject;

final class ReviewInsertHandler extends com.a.a.c.k
{

    /**
     * Review and rating are both kept so a retry can pass the same pair back to submitReview.
     */
    private final ReviewInfoDTO review;
    private final PlaceRatingDTO rating;
    final ReviewSubmitter owner;

    ReviewInsertHandler(ReviewSubmitter reviewsubmitter, ReviewInfoDTO reviewinfodto, PlaceRatingDTO placeratingdto)
    {
        super();
        owner = reviewsubmitter;
        review = reviewinfodto;
        rating = placeratingdto;
    }

    @Override
    public final void a(Object obj) {
        // This cast is outside the try, so a non-String argument escapes a as ClassCastException
        // rather than becoming onError.
        String s = (String)obj;
        try {
            // Every string is logged under tag arg2 at error level before it is inspected.
            Log.e("arg2", s);
            // The server rejected the key: reset and send again with a fresh one
            if (KeyRetry.retry(owner, s)) {
                // The reset comes first so getSecureKey below reads state after it. This test runs
                // before the empty and $Exception$ checks, so the marker wins even in an error
                // body. A review is sent once more at most; a second rejection goes to onError.
                owner.resetServices();
                // submitReview tests checkInternet again, so if connectivity is gone at this point
                // nothing is resent and no callback follows.
                owner.submitReview(review, rating, AppManager.getOrCreate(owner.context).getSecureKey());
                return;
            }
            // Example: "" fails compareTo, and "err $Exception$: x" gives indexOf 4, not -1; both
            // skip parsing and go to onError.
            if (s.compareTo("") != 0 && s.indexOf("$Exception$:") == -1) {
                // Non-object text or a missing User_InsertReviewResult key throws JSONException,
                // which the final Exception catch handles.
                s = (new JSONObject(s)).getString("User_InsertReviewResult");
                // Decryption takes its key from AppManager.getInstance(); any of the four crypto
                // exceptions it raises lands in its matching catch below.
                s = AppManager.keyStore.decrypt(s, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
                Gson jsonmapper = new Gson();
                // Assigned before the post so ReviewResultNotifier reads this value; malformed
                // JSON makes Gson throw JsonSyntaxException into the last catch.
                owner.result = jsonmapper.fromJson(s, ixlanex.gmc.dto.DoResultDTO.class);
                // The notifier runs later on the Looper thread owner.handler was built on.
                owner.handler.post(owner.resultNotifier);
                return;
            }
            // With a null listener, this branch and all the catches fall through to the final
            // return, so the failure goes unreported.
            if (owner.listener != null) {
                owner.listener.onError();
                return;
            }
        } catch (InvalidKeyException invalidkeyexception) {
            // The specific catches have to precede catch (Exception), because javac rejects a
            // subtype catch after its supertype; each prints its trace first.
            invalidkeyexception.printStackTrace();
            if (owner.listener != null) {
                invalidkeyexception.getMessage();
                owner.listener.onError();
                return;
            }
        } catch (UnsupportedEncodingException unsupportedencodingexception) {
            unsupportedencodingexception.printStackTrace();
            if (owner.listener != null) {
                unsupportedencodingexception.getMessage();
                owner.listener.onError();
                return;
            }
        } catch (InvalidAlgorithmParameterException invalidalgorithmparameterexception) {
            invalidalgorithmparameterexception.printStackTrace();
            if (owner.listener != null) {
                invalidalgorithmparameterexception.getMessage();
                owner.listener.onError();
                return;
            }
        } catch (IllegalBlockSizeException illegalblocksizeexception) {
            illegalblocksizeexception.printStackTrace();
            if (owner.listener != null) {
                illegalblocksizeexception.getMessage();
                owner.listener.onError();
                return;
            }
        } catch (BadPaddingException badpaddingexception) {
            badpaddingexception.printStackTrace();
            if (owner.listener != null) {
                badpaddingexception.getMessage();
                owner.listener.onError();
                return;
            }
        } catch (Exception exception) {
            // Also covers exceptions from resetServices or submitReview in the retry branch; no
            // stack trace is printed here.
            if (owner.listener != null) {
                exception.getMessage();
                owner.listener.onError();
                return;
            }
        }
        return;
    }


}
