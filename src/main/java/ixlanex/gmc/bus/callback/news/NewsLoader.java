/*
 * Fetches one news item by id. loadNews builds the detail URL and sendRequest checks connectivity
 * and dispatches it. NewsCallback decodes the reply, and NewsNotifier hands the NewsDTO to the
 * NewsListener.
 */
package ixlanex.gmc.bus.callback.news;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.util.ApiEndpoints;
import ixlanex.gmc.dto.NewsDTO;

public final class NewsLoader extends BaseService
{

    /**
     * Created on construction with the current thread's Looper, which must exist; notifications
     * run on that thread.
     */
    final Handler handler = new Handler();
    final Runnable notifier = new NewsNotifier(this);
    public NewsListener newsListener;
    NewsDTO result;

    public NewsLoader(Context context)
    {
        super(context);
    }

    public final void loadNews(int newsId, String key)
    {
        loading = true;
        StringBuilder urlBuilder = new StringBuilder(String.valueOf(ApiEndpoints.getBaseUrl()));
        // For id 42 the URL ends "NewsID=42&Key=", and sendRequest appends the key.
        sendRequest(urlBuilder.append(ApiEndpoints.getNewsDetail()).append("NewsID=").append(newsId).append("&Key=").toString(), key);
    }

    public final void sendRequest(String url, String key)
    {
        Log.d("mapi", url);
        if (!checkInternet())
        {
            Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
            return;
        }
        com.a.a.c.a_2.a().a(new s(url + key, "GET"), new NewsCallback(this, url));
    }

    public final void setListener(NewsListener listener)
    {
        // Passing null keeps the existing listener.
        if (listener != null)
            this.newsListener = listener;
    }
}
