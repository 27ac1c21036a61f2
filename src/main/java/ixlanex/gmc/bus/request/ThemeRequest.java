/*
 * Sends a GET with user, object and object type IDs to the getUserUnfollowObject endpoint.
 * ThemeResponseHandler decrypts the reply into a DoResultThemeDTO in result and posts
 * resultRunnable, so themeListener receives it on the handler's thread.
 */
package ixlanex.gmc.bus.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.a_2;
import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.DoResultThemeDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class ThemeRequest extends BaseService {
    public ThemeResultListener themeListener;
    DoResultThemeDTO result;
    /**
     * Created with the object, which ties delivery to the thread that constructed this request.
     */
    final Handler handler = new Handler();
    final Runnable resultRunnable = new ThemeResultRunnable(this);

    public void setListener(ThemeResultListener listener) {
        if (listener != null) {
            this.themeListener = listener;
        }
    }

    public ThemeRequest(Context c) {
        super(c);
    }

    /**
     * Example: placeUserID 4, objectID 12 and objectTypeID 2 give
     * ...userId=4&objectID=12&objectTypeID=2&Key=, and sendGet appends the key.
     */
    public void loadTheme(int placeUserID, int objectID, int objectTypeID, String key) {
        this.loading = true;
        String requestUrl = ApiEndpoints.getBaseUrl()
                + ApiEndpoints.getUserUnfollowObject()
                + "userId="
                + placeUserID
                + "&objectID="
                + objectID
                + "&objectTypeID="
                + objectTypeID
                + "&Key=";
        this.sendGet(requestUrl, key);
    }

    /**
     * With no connection only a toast shows and neither listener is called.
     */
    public void sendGet(String baseUrl, String secureKey) {
        Log.d("mapi", baseUrl);
        if (!checkInternet()) {
            Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG).show();
        } else {
            a_2.a().a(new s(baseUrl + secureKey, "GET"), new ThemeResponseHandler(this, baseUrl));
        }
    }
}
