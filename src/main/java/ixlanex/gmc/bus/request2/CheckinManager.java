/*
 * Packs a CheckinDTO and a key into a UserCheckinKeyDTO and serializes it with Gson. That JSON
 * becomes the body of a request to the base URL plus the getInsertCheckinPlace path. The request
 * and a new CheckinResponseHandler are then passed to com.a.a.c.a_2.a().a. That handler later
 * fills result and posts notifier, which forwards result to resultListener.
 */
package ixlanex.gmc.bus.request2;

import android.content.Context;
import android.os.Handler;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.bus.dto.UserCheckinKeyDTO;
import ixlanex.gmc.dto.CheckinDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class CheckinManager extends BaseService {
    public CheckinListener resultListener;
    DoResultDTO result;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this manager, so
     * posted results run there.
     */
    final Handler handler = new Handler();
    final Runnable notifier = new CheckinNotifier(this);

    public CheckinManager(Context context) {
        super(context);
    }

    public final void setListener(CheckinListener checkinListener) {
        // A null argument is ignored, so a listener once set cannot be cleared here.
        if (checkinListener != null) {
            this.resultListener = checkinListener;
        }
    }

    public final void sendCheckin(CheckinDTO checkinDTO, String str) {
        UserCheckinKeyDTO userCheckinKeyDTO = new UserCheckinKeyDTO();
        userCheckinKeyDTO.checkinplace = checkinDTO;
        userCheckinKeyDTO.Key = str;
        String url = new StringBuilder(String.valueOf(ApiEndpoints.getBaseUrl())).append(ApiEndpoints.getInsertCheckinPlace()).toString();
        String json = new com.google.gson.Gson().toJson(userCheckinKeyDTO);
        com.a.a.c.a.c body = new com.a.a.c.a.c(json);
        com.a.a.c.r request = new com.a.a.c.r(url);
        request.a(body);
        // When checkInternet() is false the request is dropped and no listener is called.
        if (checkInternet()) {
            com.a.a.c.a_2.a().a(request, new CheckinResponseHandler(this, checkinDTO));
        }
    }
}
