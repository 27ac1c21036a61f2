/*
 * Sends a comment with a key to the comment-insert endpoint: the pair goes into a CommentKeyDTO,
 * Gson turns it into JSON, that text goes to c, and the c is given to an r for the URL.
 * CommentResponseHandler receives this bus and the comment, fills result, and posts deliver on
 * handler so CommentDelivery can call resultListener.
 */
package ixlanex.gmc.bus.request2;

import android.content.Context;
import android.os.Handler;

import com.a.a.c.a.c;
import com.a.a.c.a_2;
import com.a.a.c.r;
import com.google.gson.Gson;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.bus.dto.CommentKeyDTO;
import ixlanex.gmc.dto.CommentDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class CommentBus extends BaseService {
  public CommentListener resultListener;
  /**
   * The no-argument Handler binds to the Looper of the constructing thread, so results reach the
   * listener on that thread.
   */
  final Handler handler = new Handler();
  final Runnable deliver = new CommentDelivery(this);
  DoResultDTO result;

  public CommentBus(final Context context) {
    super(context);
  }

  public final void setListener(final CommentListener listener) {
    if (listener != null) {
      this.resultListener = listener;
    }
  }

  public final void saveComment(final CommentDTO comment, final String Key) {
    CommentKeyDTO apiDto = new CommentKeyDTO();
    apiDto.comment = comment;
    apiDto.Key = Key;

    final String apiToCall = ApiEndpoints.getBaseUrl() + ApiEndpoints.getInsertComment();
    Gson mapper = new Gson();
    String apiJsonStr = mapper.toJson(apiDto);

    c apiEntry = new c(apiJsonStr);

    r request = new r(apiToCall);
    request.a(apiEntry);

    // When offline, nothing is sent and no listener is notified.
    if (checkInternet()) {
      a_2.a().a(request, new CommentResponseHandler(this, comment));
    }
  }
}
