/*
 * Handles the reply to a PlacePhotoUploadRequest. This handler looks for the quoted "Wrong Key!"
 * text in the raw reply itself and does not resend: it resets services and calls onFinished. A
 * non-empty reply without the exception marker is unquoted, decrypted and mapped to a PhotoDTO
 * stored in owner.photo, and then owner.notifier is posted on owner.handler. Other replies and
 * exceptions go to onError.
 */
package ixlanex.gmc.bus.request2;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import com.a.a.c.k;
import com.google.gson.Gson;

import ixlanex.gmc.dto.PhotoDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

final class PhotoResponseHandler extends k {
  final PlacePhotoUploadRequest owner;

  PhotoResponseHandler(final PlacePhotoUploadRequest owner) {
    this.owner = owner;
  }

  @Override
  public final void a(Object arg0) {
    String jsonResult = (String) arg0;

    try {
      String decrypted;
      // The match includes the double quotes, so the key message must arrive as a JSON string
      // literal.
      if (jsonResult.indexOf("\"Wrong Key!\"") >= 0) {
        // Wrong Key
        owner.resetServices();

        if (owner.listener != null) {
          // In this case the listener receives onFinished, not onError, and the photo is not
          // resent.
          owner.listener.onFinished();
        }
      } else if (jsonResult.compareTo("") != 0 && jsonResult.indexOf("$Exception$:") == -1) {
        // strip the surrounding quotes of the JSON string
        String encrypted = jsonResult.substring(1, jsonResult.length() - 1);

        // The first and last characters of the reply are dropped. A reply shorter than two
        // characters throws here and reaches the generic catch.
        decrypted = AppManager.keyStore.decrypt(encrypted, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
        Gson mapper = new Gson();

        owner.photo = mapper.fromJson(decrypted, PhotoDTO.class);
        // owner.photo is written before notifier is queued on owner.handler.
        owner.handler.post(owner.notifier);
      } else if (owner.listener != null) {
        owner.listener.onError();
      }

    } catch (InvalidKeyException e) {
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
