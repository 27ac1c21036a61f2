/*
 * Requests the talk category list for a given version: the URL is built from ApiEndpoints,
 * connectivity is checked, and the request goes to a_2.a().a(...) with an FTalkCategoryCallback.
 * The callback fills result and posts deliveryTask to handler, whose FTalkCategoryDelivery calls
 * categoryListener on the thread that created the loader.
 */
package ixlanex.gmc.bus.talk;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.a_2;
import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FTalkCategoryDTO;
import ixlanex.gmc.util.ApiEndpoints;

/**
 * Talk category loader
 */
public final class FTalkCategoryLoader extends BaseService {

    /**
     * Created with the constructing thread's Looper; that thread must have one or construction
     * fails.
     */
    final Handler handler = new Handler();
    FTalkCategoryDTO result;

    final Runnable deliveryTask = new FTalkCategoryDelivery(this);

    // Listener
    /**
     * Talk category listener
     */
    public FTalkCategoryListener categoryListener;

    /**
     * Constructor
     */
    public FTalkCategoryLoader(Context context) {
        super(context);
    }

    /**
     * Set listener; a null listener is ignored
     */
    public final void setListener(FTalkCategoryListener listener) {
        if (listener != null) {
            this.categoryListener = listener;
        }
    }

    /**
     * Load categories
     */
    public final void loadCategories(int dbVer, String secureKey) {
        super.loading = true;
        // Example: dbVer 3 appends Version=3&Key= directly after the endpoint, with no '?' added
        // here.
        StringBuilder buf = new StringBuilder();
        buf
                .append(ApiEndpoints.getBaseUrl())
                .append(ApiEndpoints.getListTalkCategory())
                .append("Version=").append(dbVer)
                .append("&Key=");
        requestUrl(buf.toString(), secureKey);
    }

    public final void requestUrl(final String url, String secureKey) {
        // The logged URL stops at Key=, since the key is appended afterwards.
        Log.d("mapi", url);
        boolean isConnected = this.checkInternet();
        // When offline the method returns after a Toast, and no listener is called.
        if (!isConnected) {
            Toast.makeText(this.context, "Can't connect Internet",
                    Toast.LENGTH_LONG).show();
            return;
        }
        StringBuilder realLink = new StringBuilder();
        realLink.append(url).append(secureKey);
        s reqs = new s(realLink.toString(),"GET");
        a_2.a().a(reqs, new FTalkCategoryCallback(this, url));
    }
}
