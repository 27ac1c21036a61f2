/*
 * Loads one page of talks: loadFTalkPage builds the query, and requestUrl checks connectivity and
 * hands it to a_2.a().a(...) with an FTalkCallback. That callback stores result and posts
 * deliveryTask on handler, so FTalkDelivery calls fTalkListener on the thread that created this
 * loader.
 */
package ixlanex.gmc.bus.talk;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.a_2;
import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FTalkDTO;
import ixlanex.gmc.util.ApiEndpoints;

/**
 * Talk list loader
 */
public final class FTalkLoader extends BaseService {

    /**
     * Bound to the Looper of the thread that constructs the loader.
     */
    final Handler handler = new Handler();
    FTalkDTO result;

    final Runnable deliveryTask = new FTalkDelivery(this);

    // Listener
    /**
     * Talk list listener
     */
    public FTalkListener fTalkListener;

    /**
     * Constructor
     */
    public FTalkLoader(Context context) {
        super(context);
    }

    /**
     * Set listener; a null listener is ignored
     */
    public final void setListener(FTalkListener listener) {
        if (listener != null) {
            this.fTalkListener = listener;
        }
    }

    /**
     * Load a page of talks (10 per page)
     */
    public final void loadFTalkPage(int pageIndex, int userID, int provinceID, int catID, String secureKey) {
        super.loading = true;
        // PageSize is fixed at 10; e.g. pageIndex 2, userID 5, provinceID 1 and catID 3 give
        // PageIndex=2&PageSize=10&UserID=5&ProvinceID=1&CategoryTalkID=3&Key=.
        StringBuilder buf = new StringBuilder();
        buf
                .append(ApiEndpoints.getBaseUrl())
                .append(ApiEndpoints.getTalkList())
                .append("PageIndex=").append(pageIndex).append("&PageSize=10")
                .append("&UserID=").append(userID)
                .append("&ProvinceID=").append(provinceID)
                .append("&CategoryTalkID=").append(catID)
                .append("&Key=");
        requestUrl(buf.toString(), secureKey);
    }

    public final void requestUrl(final String url, String secureKey) {
        Log.d("mapi", url);
        boolean isConnected = this.checkInternet();
        // No connection means a Toast and an early return; neither listener hears about it.
        if (!isConnected) {
            Toast.makeText(this.context, "Can't connect Internet",
                    Toast.LENGTH_LONG).show();
            return;
        }
        StringBuilder realLink = new StringBuilder();
        // The key is appended unchanged after Key=, e.g. key abc turns ...&Key= into ...&Key=abc.
        realLink.append(url).append(secureKey);
        s reqs = new s(realLink.toString(),"GET");
        a_2.a().a(reqs, new FTalkCallback(this, url));
    }
}
