/*
 * Handles the reply to a PlaceBus insert. It logs the raw reply first. On a key rejection it
 * resets the bus's services and resends the same place with a key from AppManager. A non-empty
 * reply without the exception marker is a JSON object whose User_InsertNewPlaceResult field is
 * decrypted, mapped to DoResultDTO and posted to resultListener. Other replies and exceptions
 * reach onError.
 */
package ixlanex.gmc.bus.request2;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import com.a.a.c.k;
import com.google.gson.Gson;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.PlaceUserDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

import org.json.JSONObject;

final class PlaceResponseHandler extends k {
  private final PlaceUserDTO placeUser;
  final PlaceBus owner;

  PlaceResponseHandler(final PlaceBus owner, PlaceUserDTO placeUser) {
    this.owner = owner;
    this.placeUser = placeUser;
  }

  @Override
  public final void a(Object arg0) {
    String jsonResult = (String) arg0;

    try {
      Log.e("arg2", jsonResult);

      if (KeyRetry.retry(owner, jsonResult)) {
        // Wrong Key
        owner.resetServices();

        // retry with a fresh key
        String secureKey = AppManager.getOrCreate(owner.context).getSecureKey();

        // The resend goes through savePlace, so it builds a fresh request and handler and checks
        // the connection again.
        owner.savePlace(placeUser, secureKey);


      } else if (jsonResult.compareTo("") != 0 && jsonResult.indexOf("$Exception$:") == -1) {
        // Unlike the list and photo handlers, this reply is a JSON object, not a bare quoted
        // string.
        JSONObject resultObj = new JSONObject(jsonResult);
        String encrypted = resultObj.getString("User_InsertNewPlaceResult");

        // If decryption with AppManager's key and AppInfoBuilder's info fails, control goes to the
        // matching catch and then onError.
        String decrypted = AppManager.keyStore.decrypt(encrypted, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
        Gson mapper = new Gson();
        owner.result = mapper.fromJson(decrypted, DoResultDTO.class);
        // result is set before posting so that PlaceDelivery reads the new value.
        owner.handler.post(owner.deliver);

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
