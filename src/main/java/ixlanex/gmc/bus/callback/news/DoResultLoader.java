/*
 * Sends a request for one news id. loadDoResult builds the URL and sendRequest checks connectivity
 * and dispatches it. DoResultCallback then stores the decoded DoResultDTO and posts
 * DoResultNotifier.
 */
package ixlanex.gmc.bus.callback.news;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.util.ApiEndpoints;
import ixlanex.gmc.dto.DoResultDTO;

public final class DoResultLoader extends BaseService
{

    /**
     * new Handler() binds to the constructing thread's Looper, so the loader must be created on a
     * thread that has one.
     */
    final Handler handler = new Handler();
    final Runnable notifier = new DoResultNotifier(this);
    public DoResultListener doResultListener;
    DoResultDTO result;

    public DoResultLoader(Context context)
    {
        super(context);
    }

    public final void loadDoResult(int newsId, String key)
    {
        loading = true;
        StringBuilder urlBuilder = new StringBuilder(String.valueOf(ApiEndpoints.getBaseUrl()));
        sendRequest(urlBuilder.append(ApiEndpoints.increaseNewTotalShare()).append("NewsID=").append(newsId).append("&Key=").toString(), key);
    }

    public final void sendRequest(String url, String key)
    {
        Log.d("mapi", url);
        if (!checkInternet())
        {
            // Without a connection nothing is sent and no listener hears of it; only the toast
            // appears.
            Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
            return;
        }
        // The callback gets url without the key, so a key retry can append a fresh one.
        com.a.a.c.a_2.a().a(new s(url + key, "GET"), new DoResultCallback(this, url));
    }
}
