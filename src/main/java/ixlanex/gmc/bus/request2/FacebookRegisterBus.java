/*
 * Sends a Facebook registration. registerFacebook packs the user, social user, friend ID string
 * and key into a UserRegisterFacebookDTO, and serializes it with Gson as the body for the base URL
 * plus the Facebook path. The request goes out with a FacebookRegisterCallback that holds the same
 * three inputs for a key retry. The callback stores result and posts resultPoster to handler,
 * which then calls resultListener.
 */
package ixlanex.gmc.bus.request2;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.bus.dto.UserRegisterFacebookDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.UserInfoDTO;
import ixlanex.gmc.dto.UserSocialDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class FacebookRegisterBus extends BaseService {

    public FacebookRegisterBus(Context context) {
        super(context);
    }

    public FacebookRegisterListener resultListener;
    /**
     * Bound to the Looper of the thread constructing the bus, since the no-argument constructor is
     * used; onResult runs on that thread.
     */
    final Handler handler = new Handler();

    /**
     * Ignores null, so a listener cannot be removed through this method once it is set.
     */
    public final void setListener(final FacebookRegisterListener listener) {
        if (listener != null) {
            this.resultListener = listener;
        }
    }

    final Runnable resultPoster = new FacebookRegisterPoster(this);

    DoResultDTO result;

    public final void registerFacebook(final UserInfoDTO user, final UserSocialDTO socialuser,
            final String lstFriendFacebookID, final String key) {
        final UserRegisterFacebookDTO data = new UserRegisterFacebookDTO();
        data.user = user;
        data.socialuser = socialuser;
        // Passed through as one string; nothing here splits or checks it.
        data.lstFriendFacebookID = lstFriendFacebookID;
        data.Key = key;
        final String apiUrl = ApiEndpoints.getBaseUrl()
                + ApiEndpoints.getRegisterByFacebook();

        final Gson jsonMapper = new Gson();
        final com.a.a.c.a.c reqEntity = new com.a.a.c.a.c(
                jsonMapper.toJson(data));
        final com.a.a.c.r request = new com.a.a.c.r(apiUrl);
        request.a(reqEntity);
        Log.e("apiUrl", apiUrl);
        // Without a connection nothing is sent, and neither listener hears anything.
        if (this.checkInternet()) {
            com.a.a.c.a_2.a().a(request,
                    new FacebookRegisterCallback(this, user, socialuser, lstFriendFacebookID));
        }
    }
}
