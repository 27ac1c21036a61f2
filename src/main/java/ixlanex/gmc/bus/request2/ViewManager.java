/*
 * Packs a UserViewDTO and a key into a UserViewKeyDTO and serializes it with Gson. That JSON
 * becomes the body of a request to the ApiEndpoints base URL plus getInsertUserView(). The request
 * and a new ViewResponseHandler are then passed to com.a.a.c.a_2.a().a. That handler fills result
 * and posts notifier to handler.
 */
package ixlanex.gmc.bus.request2;

import android.content.Context;
import android.os.Handler;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.bus.dto.UserViewKeyDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.UserViewDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class ViewManager extends BaseService {
    public ViewListener resultListener;
    DoResultDTO result;
    /**
     * Tied to the Looper of the thread that constructs this manager.
     */
    final Handler handler = new Handler();
    final Runnable notifier = new ViewNotifier(this);

    public ViewManager(Context context) {
        super(context);
    }

    public final void setListener(ViewListener viewListener) {
        // Null is ignored, so a listener once set stays set.
        if (viewListener != null) {
            this.resultListener = viewListener;
        }
    }

    public final void sendView(UserViewDTO userViewDTO, String str) {
        UserViewKeyDTO userViewKeyDTO = new UserViewKeyDTO();
        userViewKeyDTO.item = userViewDTO;
        userViewKeyDTO.Key = str;
        String url = new StringBuilder(String.valueOf(ApiEndpoints.getBaseUrl())).append(ApiEndpoints.getInsertUserView()).toString();
        String json = new com.google.gson.Gson().toJson(userViewKeyDTO);
        com.a.a.c.a.c body = new com.a.a.c.a.c(json);
        com.a.a.c.r request = new com.a.a.c.r(url);
        request.a(body);
        // When checkInternet() is false nothing is passed on and no listener hears of it.
        if (checkInternet()) {
            com.a.a.c.a_2.a().a(request, new ViewResponseHandler(this, userViewDTO));
        }
    }
}
