/*
 * Sends a bookmark group update: the group and key go into a BookmarkKeyDTO, which Gson turns into
 * the request body for the bookmark update endpoint. BookmarkCallback receives this bus and the
 * group. The handler, result and resultPoster fields are package-visible for that reply path.
 */
package ixlanex.gmc.bus.request2;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.bus.dto.BookmarkKeyDTO;
import ixlanex.gmc.dto.BookmarkGroupDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class BookmarkUpdateBus extends BaseService {

    public BookmarkUpdateBus(Context context) {
        super(context);
    }

    /**
     * setListener cannot clear this, but the field is public and can be assigned directly.
     */
    public BookmarkListener resultListener;
    /**
     * Bound to the constructing thread's Looper, so create the bus on a thread that has one.
     */
    final Handler handler = new Handler();

    public final void setListener(final BookmarkListener listener) {
        // A null listener is ignored, so an earlier one stays.
        if (listener != null) {
            this.resultListener = listener;
        }
    }

    final Runnable resultPoster = new BookmarkPoster(this);

    DoResultDTO result;

    public final void updateBookmark(final BookmarkGroupDTO group, final String key) {
        final BookmarkKeyDTO data = new BookmarkKeyDTO();
        data.group = group;
        data.Key = key;

        final String apiUrl = ApiEndpoints.getBaseUrl()
                + ApiEndpoints.getUpdateBookMarkPlace();
        final Gson jsonMapper = new Gson();
        final com.a.a.c.a.c reqEntity = new com.a.a.c.a.c(
                jsonMapper.toJson(data));

        final com.a.a.c.r request = new com.a.a.c.r(apiUrl);
        request.a(reqEntity);

        // Offline, nothing is sent, no listener is called, and no toast is shown.
        if (this.checkInternet()) {
            com.a.a.c.a_2.a().a(request,
                    new BookmarkCallback(this, group));
        }
    }
}
