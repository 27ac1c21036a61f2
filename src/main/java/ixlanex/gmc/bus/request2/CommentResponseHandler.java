/*
 * Handles the reply to a CommentBus insert. On a key rejection it resets the bus's services and
 * resends the same comment with a key from AppManager. A non-empty reply without the exception
 * marker is parsed as a JSON object, and its encrypted field is decrypted, mapped to DoResultDTO
 * and posted to resultListener. Other replies, and any thrown exception, go to onError on the
 * listener inherited from BaseService.
 */
package ixlanex.gmc.bus.request2;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import com.a.a.c.k;
import com.google.gson.Gson;

import ixlanex.gmc.bus.request.KeyRetry;
import ixlanex.gmc.dto.CommentDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.util.AppManager;

import org.json.JSONObject;

final class CommentResponseHandler extends k {
  private final CommentDTO comment;
  final CommentBus owner;

  CommentResponseHandler(final CommentBus owner, CommentDTO comment) {
    this.owner = owner;
    this.comment = comment;
  }

  @Override
  public final void a(Object arg0) {
    String jsonResult = (String) arg0;

    try {
      if (KeyRetry.retry(owner, jsonResult)) {
        // Wrong Key
        owner.resetServices();

        // retry with a fresh key
        String secureKey = AppManager.getOrCreate(owner.context).getSecureKey();

        // The resend goes back through saveComment, so it builds a new request and a new handler
        // that carry the same comment.
        owner.saveComment(comment, secureKey);

      } else if (jsonResult.compareTo("") != 0 && jsonResult.indexOf("$Exception$:") == -1) {
        JSONObject resultObj = new JSONObject(jsonResult);
        String encrypted = resultObj.getString("User_InsertCommentResult");

        // Decryption uses the secure key from AppManager.getInstance() and the info from
        // AppInfoBuilder. Any crypto failure lands in the matching catch below.
        String decrypted = AppManager.keyStore.decrypt(encrypted, AppManager.getInstance().getSecureKey(), AppInfoBuilder.buildInfo());
        Gson mapper = new Gson();
        owner.result = mapper.fromJson(decrypted, DoResultDTO.class);
        // result is set before the post so that CommentDelivery reads the new value on the
        // handler's thread.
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
