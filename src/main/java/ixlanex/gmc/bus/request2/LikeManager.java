/*
 * Packs a UserLikeDTO and a key into a UserLikeKeyDTO and serializes it with Gson. That JSON
 * becomes the body of a request to the ApiEndpoints base URL plus getInsertUserLike(). The request
 * and a new LikeResponseHandler are then passed to com.a.a.c.a_2.a().a. That handler fills result
 * and posts notifier to handler.
 */
package ixlanex.gmc.bus.request2;

import android.content.Context;
import android.os.Handler;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.bus.dto.UserLikeKeyDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.UserLikeDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class LikeManager extends BaseService {
    public LikeListener resultListener;
    DoResultDTO result;
    /**
     * Binds to the Looper of the constructing thread, where notifier later runs.
     */
    final Handler handler = new Handler();
    final Runnable notifier = new LikeNotifier(this);

    public LikeManager(Context context) {
        super(context);
    }

    public final void setListener(LikeListener likeListener) {
        // Null is ignored, so this cannot clear a listener once set.
        if (likeListener != null) {
            this.resultListener = likeListener;
        }
    }

    public final void sendLike(UserLikeDTO userLikeDTO, String str) {
        UserLikeKeyDTO userLikeKeyDTO = new UserLikeKeyDTO();
        userLikeKeyDTO.item = userLikeDTO;
        userLikeKeyDTO.Key = str;
        String url = new StringBuilder(String.valueOf(ApiEndpoints.getBaseUrl())).append(ApiEndpoints.getInsertUserLike()).toString();
        String json = new com.google.gson.Gson().toJson(userLikeKeyDTO);
        com.a.a.c.a.c body = new com.a.a.c.a.c(json);
        com.a.a.c.r request = new com.a.a.c.r(url);
        request.a(body);
        // When checkInternet() is false nothing is passed on and no listener is called.
        if (checkInternet()) {
            com.a.a.c.a_2.a().a(request, new LikeResponseHandler(this, userLikeDTO));
        }
    }
}
