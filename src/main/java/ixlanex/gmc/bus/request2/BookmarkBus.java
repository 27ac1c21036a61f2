/*
 * Builds a bookmark-insert request: the group and key go into a BookmarkKeyDTO, Gson turns it into
 * JSON, that text goes to c, and the c is given through a(...) to an r for the base URL plus the
 * bookmark path. If checkInternet() passes, a_2.a() receives the request along with a
 * BookmarkResponseHandler that holds this bus and the group.
 */
package ixlanex.gmc.bus.request2;

import android.content.Context;
import android.os.Handler;

import com.a.a.c.a.c;
import com.a.a.c.a_2;
import com.a.a.c.r;
import com.google.gson.Gson;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.bus.dto.BookmarkKeyDTO;
import ixlanex.gmc.dto.BookmarkGroupDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class BookmarkBus extends BaseService {
  public DoResultListener resultListener;
  /**
   * The no-argument Handler binds to the Looper of the thread that builds this bus, so runnables
   * posted here run on that thread.
   */
  final Handler handler = new Handler();
  final Runnable deliver = new SubmitResultNotifier(this);
  DoResultDTO result;

  public BookmarkBus(final Context context) {
    super(context);
  }

  public final void setListener(final DoResultListener listener) {
    // A null argument is ignored, so this method cannot clear a listener once it is set.
    if (listener != null) {
      this.resultListener = listener;
    }
  }

  public final void saveBookmark(final BookmarkGroupDTO bookmarkDto, final String Key) {
    BookmarkKeyDTO apiDto = new BookmarkKeyDTO();
    apiDto.group = bookmarkDto;
    apiDto.Key = Key;

    final String apiToCall = ApiEndpoints.getBaseUrl() + ApiEndpoints.getUserInsertBookMarkPlace();
    Gson mapper = new Gson();
    String apiJsonStr = mapper.toJson(apiDto);

    c apiEntry = new c(apiJsonStr);

    r request = new r(apiToCall);
    request.a(apiEntry);

    if (checkInternet()) {
      a_2.a().a(request, new BookmarkResponseHandler(this, bookmarkDto));
    }
  }
}
