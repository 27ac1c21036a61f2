/*
 * Builds a request URL from ApiEndpoints, checks connectivity and passes it to a_2.a().a(...)
 * together with a DoResultCallback. That callback writes result and posts deliveryTask to handler,
 * so DoResultDelivery calls doResultListener on the thread that built this loader.
 */
package ixlanex.gmc.bus.talk;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.a_2;
import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.ApiEndpoints;

/**
 * Do result loader
 */
public final class DoResultLoader extends BaseService {

    /**
     * new Handler() binds to the constructing thread's Looper, so the loader has to be built on a
     * thread that has one.
     */
    final Handler handler = new Handler();
    DoResultDTO result;

    final Runnable deliveryTask = new DoResultDelivery(this);

    // Listener
    /**
     * Do result listener
     */
    public DoResultListener doResultListener;

    /**
     * Constructor
     */
    public DoResultLoader(Context context) {
        super(context);
    }

    /**
     * Set listener; a null listener is ignored
     */
    public final void setListener(DoResultListener listener) {
        if (listener != null) {
            this.doResultListener = listener;
        }
    }

    /**
     * Load do result
     */
    public final void loadDoResult(int talkID, String secureKey) {
        super.loading = true;
        // No '?' is added here; e.g. talkID 42 yields base plus endpoint followed by
        // TalkID=42&Key=.
        StringBuilder buf = new StringBuilder();
        buf
                .append(ApiEndpoints.getBaseUrl())
                .append(ApiEndpoints.deleteUserTalk())
                .append("TalkID=").append(talkID)
                .append("&Key=");
        requestUrl(buf.toString(), secureKey);
    }

    public final void requestUrl(final String url, String secureKey) {
        Log.d("mapi", url);
        boolean isConnected = this.checkInternet();
        // Offline, only a Toast appears: no callback is created and no listener hears of it.
        if (!isConnected) {
            Toast.makeText(this.context, "Can't connect Internet",
                    Toast.LENGTH_LONG).show();
            return;
        }
        StringBuilder realLink = new StringBuilder();
        realLink.append(url).append(secureKey);
        s reqs = new s(realLink.toString(),"GET");
        a_2.a().a(reqs, new DoResultCallback(this, url));
    }
}
