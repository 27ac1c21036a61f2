/*
 * Sends a DDAU registration. registerDda packs the profile and key into a UserRegisterDDAUDTO and
 * serializes it with Gson as the body for the base URL plus the DDAU path. The request goes out
 * with a DdaRegisterCallback, which later stores result and posts resultPoster to handler.
 */
package ixlanex.gmc.bus.request2;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.bus.dto.UserRegisterDDAUDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.UserProfileDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class DdaRegisterBus extends BaseService {

    public DdaRegisterBus(Context context) {
        super(context);
    }

    public DdaRegisterListener resultListener;
    /**
     * No-argument Handler, so it is tied to the Looper of the thread that constructs the bus, and
     * onResult runs on that thread.
     */
    final Handler handler = new Handler();

    /**
     * Null is ignored, so a listener cannot be cleared here once it is set.
     */
    public final void setListener(final DdaRegisterListener listener) {
        if (listener != null) {
            this.resultListener = listener;
        }
    }

    final Runnable resultPoster = new DdaRegisterPoster(this);

    DoResultDTO result;

    public final void registerDda(final UserProfileDTO user, final String key) {
        final UserRegisterDDAUDTO data = new UserRegisterDDAUDTO();
        data.user = user;
        data.Key = key;
        final String apiUrl = ApiEndpoints.getBaseUrl()
                + ApiEndpoints.getRegisterByDDAU();

        final Gson jsonMapper = new Gson();
        final com.a.a.c.a.c reqEntity = new com.a.a.c.a.c(
                jsonMapper.toJson(data));
        final com.a.a.c.r request = new com.a.a.c.r(apiUrl);
        request.a(reqEntity);
        Log.e("apiUrl", apiUrl);
        // If checkInternet returns false, the request is dropped and no listener is called.
        if (this.checkInternet()) {
            com.a.a.c.a_2.a().a(request,
                    new DdaRegisterCallback(this, user));
        }
    }
}
