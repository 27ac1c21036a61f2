/*
 * Sends a comment update: the comment and key are wrapped in a CommentKeyDTO and serialized by
 * Gson as the request body for the comment update endpoint. CommentCallback gets this bus and the
 * comment, and can use result, handler and resultPoster.
 */
package ixlanex.gmc.bus.request2;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.bus.dto.CommentKeyDTO;
import ixlanex.gmc.dto.CommentDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class CommentUpdateBus extends BaseService {

    public CommentUpdateBus(final Context context) {
        super(context);
    }

    /**
     * No setter exists, so callers assign this field directly.
     */
    public CommentUpdateListener resultListener;
    DoResultDTO result;
    /**
     * Bound to the Looper of the thread that builds the bus.
     */
    final Handler handler = new Handler();

    public final void updateComment(final CommentDTO comment, final String key) {
        final CommentKeyDTO data = new CommentKeyDTO();
        data.comment = comment;
        data.Key = key;

        final String apiUrl = ApiEndpoints.getBaseUrl()
                + ApiEndpoints.getUpdateComment();

        final Gson jsonMapper = new Gson();
        final com.a.a.c.a.c reqEntity = new com.a.a.c.a.c(
                jsonMapper.toJson(data));

        final com.a.a.c.r request = new com.a.a.c.r(apiUrl);
        request.a(reqEntity);

        // Offline, nothing is sent and no callback or toast follows.
        if (this.checkInternet()) {
            com.a.a.c.a_2.a().a(request,
                    new CommentCallback(this, comment));
        }
    }

    final Runnable resultPoster = new CommentPoster(this);
}
