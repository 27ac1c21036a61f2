/*
 * Logs a user in: the user name, password and key are placed in a UserLoginDDAUDTO and sent as the
 * Gson request body to the login endpoint. LoginResponseHandler receives this manager along with
 * the user name and password. result, handler and notifier are package fields shared with that
 * handler and LoginNotifier.
 */
package ixlanex.gmc.bus.request2;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.bus.dto.UserLoginDDAUDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class DdauLoginManager extends BaseService {
    public LoginListener resultListener;
    DoResultDTO result;
    /**
     * Bound to the constructing thread's Looper, where posted runnables run.
     */
    final Handler handler = new Handler();
    final Runnable notifier = new LoginNotifier(this);

    public DdauLoginManager(Context context) {
        super(context);
    }

    public final void login(String userName, String password, String key) {
        UserLoginDDAUDTO userLoginDDAUDTO = new UserLoginDDAUDTO();
        userLoginDDAUDTO.UserName = userName;
        userLoginDDAUDTO.Password = password;
        userLoginDDAUDTO.Key = key;
        String url = new StringBuilder(String.valueOf(ApiEndpoints.getBaseUrl())).append(ApiEndpoints.getLoginDDAU()).toString();
        String json = new com.google.gson.Gson().toJson(userLoginDDAUDTO);
        com.a.a.c.a.c body = new com.a.a.c.a.c(json);
        com.a.a.c.r request = new com.a.a.c.r(url);
        request.a(body);
        // Only the URL is logged; the credentials and key travel in the body.
        Log.e("apiUrl", url);
        // Offline, nothing is sent and no listener is told.
        if (checkInternet()) {
            com.a.a.c.a_2.a().a(request, new LoginResponseHandler(this, userName, password));
        }
    }

    public final void setListener(LoginListener loginListener) {
        // A null listener is ignored and leaves the earlier one set.
        if (loginListener != null) {
            this.resultListener = loginListener;
        }
    }
}
