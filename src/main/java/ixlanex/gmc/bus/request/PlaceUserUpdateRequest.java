/*
 * Posts a place user to the update endpoint. The user is wrapped together with the key and
 * serialized to JSON by Gson. PlaceUserUpdateResponseHandler takes the reply, stores result and
 * posts resultRunnable, so placeUserListener receives the DTO.
 */
package ixlanex.gmc.bus.request;

import android.content.Context;
import android.os.Handler;

import com.a.a.c.a.c;
import com.a.a.c.a_2;
import com.a.a.c.r;
import com.google.gson.Gson;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.bus.dto.PlaceUserKeyDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.PlaceUserDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class PlaceUserUpdateRequest extends BaseService {

    public PlaceUserUpdateListener placeUserListener;
    DoResultDTO result;
    final Handler handler = new Handler();
    final Runnable resultRunnable = new PlaceUserUpdateRunnable(this);

    public PlaceUserUpdateRequest(Context c) {
        super(c);
    }

    public void setListener(PlaceUserUpdateListener listener) {
        if (listener != null) {
            this.placeUserListener = listener;
        }
    }

    /**
     * Unlike the GET requests, this sends a JSON body instead of URL parameters. Without a
     * connection it returns silently, with no toast and no onError.
     */
    public void updatePlaceUser(PlaceUserDTO user, String key) {
        PlaceUserKeyDTO wrapper = new PlaceUserKeyDTO();
        wrapper.placeUser = user;
        wrapper.Key = key;
        String requestUrl = ApiEndpoints.getBaseUrl() + ApiEndpoints.getUpdatePlaceUser();
        Gson gson = new Gson();
        String placeUserJson = gson.toJson(wrapper);
        c placeUserContent = new c(placeUserJson);
        r request = new r(requestUrl);
        request.a(placeUserContent);
        if (this.checkInternet()) {
            // The handler keeps the original user so a retry can rebuild the whole body with a new
            // key.
            a_2.a()
                    .a(request,
                            new PlaceUserUpdateResponseHandler(this, user));
        }
    }
}
