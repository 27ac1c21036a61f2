/*
 * Requests one page of the news list for a user and hands the decoded FNewsDTO to an
 * FNewsListener. loadPage builds the query and sendRequest checks connectivity and dispatches it.
 * FNewsListCallback decodes the reply, and FNewsListNotifier calls the listener on the Handler's
 * thread.
 */
package ixlanex.gmc.bus.callback.news;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.util.ApiEndpoints;
import ixlanex.gmc.dto.FNewsDTO;

public final class FNewsListLoader extends BaseService
{

    /**
     * Bound to the Looper of the thread that constructs the loader, so that thread must have one;
     * notifications run there.
     */
    final Handler handler = new Handler();
    final Runnable notifier = new FNewsListNotifier(this);
    public FNewsListener fNewsListener;
    FNewsDTO result;

    public FNewsListLoader(Context context)
    {
        super(context);
    }

    public final void loadPage(int pageIndex, int userId, int pageSize, String key)
    {
        loading = true;
        StringBuilder urlBuilder = new StringBuilder(String.valueOf(ApiEndpoints.getBaseUrl()));
        // CategoryNewID is fixed at 1. For page 2, user 7 and size 20, the URL ends
        // "PageIndex=2&UserID=7&PageSize=20&CategoryNewID=1&Key=" before sendRequest appends the
        // key.
        sendRequest(urlBuilder.append(ApiEndpoints.getNewList()).append("PageIndex=").append(pageIndex).append("&UserID=").append(userId).append("&PageSize=").append(pageSize).append("&CategoryNewID=1&Key=").toString(), key);
    }

    public final void sendRequest(String url, String key)
    {
        Log.d("mapi", url);
        if (!checkInternet())
        {
            // With no connection nothing is sent and the listener is not told; only the toast
            // appears.
            Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
            return;
        }
        com.a.a.c.a_2.a().a(new s(url + key, "GET"), new FNewsListCallback(this, url));
    }

    public final void setListener(FNewsListener listener)
    {
        // A null argument leaves the current listener in place rather than clearing it.
        if (listener != null)
            this.fNewsListener = listener;
    }
}
