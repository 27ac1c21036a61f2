/*
 * Sends a user message with a key to the message-insert endpoint. The message and key go into a
 * UserMessageKeyDTO, Gson serializes it, and the JSON goes to c, which is given to an r for the
 * URL. When checkInternet() passes, the request goes to a_2.a() with a UserMessageResponseHandler.
 * That handler fills result and posts deliver, so UserMessageDelivery can reach resultListener.
 */
package ixlanex.gmc.bus.request2;

import android.content.Context;
import android.os.Handler;

import com.a.a.c.a.c;
import com.a.a.c.a_2;
import com.a.a.c.r;
import com.google.gson.Gson;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.bus.dto.UserMessageKeyDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.UserMessageDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class UserMessageBus extends BaseService {

  public UserMessageListener resultListener;
  /**
   * The no-argument Handler uses the Looper of the creating thread.
   */
  final Handler handler = new Handler();
  final Runnable deliver = new UserMessageDelivery(this);
  DoResultDTO result;

  public UserMessageBus(final Context context) {
    super(context);
  }

  public final void setListener(final UserMessageListener listener) {
    if (listener != null) {
      this.resultListener = listener;
    }
  }

  public final void saveUserMessage(final UserMessageDTO message, final String Key) {
    UserMessageKeyDTO apiDto = new UserMessageKeyDTO();
    apiDto.message = message;
    apiDto.Key = Key;

    final String apiToCall = ApiEndpoints.getBaseUrl() + ApiEndpoints.getInsertMessageUser();
    Gson mapper = new Gson();
    String apiJsonStr = mapper.toJson(apiDto);

    c apiEntry = new c(apiJsonStr);

    r request = new r(apiToCall);
    request.a(apiEntry);

    if (checkInternet()) {
      a_2.a().a(request, new UserMessageResponseHandler(this, message));
    }
  }
}
