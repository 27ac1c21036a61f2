/*
 * Starts a paged, filtered topic fetch and holds the topic result, the handler and a TopicNotifier
 * that TopicCallback uses. loadTopics builds a key-less URL and marks loading. sendRequest appends
 * the key and passes the request, plus a TopicCallback, to com.a.a.c.a_2.a(); when checkInternet
 * fails, only a toast is shown. The callback reuses sendRequest for a retry, so the key is never
 * part of the stored URL.
 */
package ixlanex.gmc.bus.fetch;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FTopicDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class TopicRequest extends BaseService {
    FTopicDTO topic;
    public TopicListener topicListener;
    final Handler handler;
    final Runnable notifier;

    public TopicRequest(Context context) {
        super(context);
        this.handler = new Handler();
        this.notifier = new TopicNotifier(this);
    }

    public final void loadTopics(int pageIndex, int pageSize, int currentUserId, int provinceId, String filterString, final String secureKey) {
        // ObjectTypeId is fixed at 1, and filterString is appended URL-encoded. With
        // pageIndex 0 and pageSize 10 the query contains "PageIndex=0&PageSize=10". The trailing
        // "&Key=" takes the key.
        final String url = new StringBuilder(String.valueOf(ApiEndpoints.getBaseUrl())).append(ApiEndpoints.getThemeList()).append("PageIndex=").append(pageIndex).append("&PageSize=").append(pageSize).append("&ObjectTypeId=1&CurrentUserID=").append(currentUserId).append("&ProvinceID=").append(provinceId).append("&FilterString=").append(Uri.encode(filterString)).append("&Key=").toString();
        loading = true;
        sendRequest(url, secureKey);
    }

    public final void sendRequest(final String url, final String aesKey) {
        // The logged URL lacks the key, which is appended only below.
        Log.d("mapi", url);
        if (checkInternet()) {
            com.a.a.c.a_2.a().a(new com.a.a.c.s(new StringBuilder(String.valueOf(url)).append(aesKey).toString(), "GET"), new TopicCallback(this, url));
        } else {
            Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
        }
    }

    public final void setListener(TopicListener topicListener) {
        if (topicListener != null) {
            this.topicListener = topicListener;
        }
    }
}
