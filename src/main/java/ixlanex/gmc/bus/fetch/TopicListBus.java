package ixlanex.gmc.bus.fetch;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FTopicDTO;
import ixlanex.gmc.util.ApiEndpoints;

/**
 * Each request's result is stored in a field, then handed to topicListListener by posting notifier to
 * handler.
 */
public final class TopicListBus extends BaseService {
	public TopicListBus(Context context) {
		super(context);
	}
	
	public TopicListListener topicListListener;

	public boolean requested = false;

	/**
	 * Arguments fill the query in order: loadTopics(2, 10, 7, k) sends
	 * PageIndex=2&PageSize=10&UserId=7&ObjectTypeId=10&Key=k.
	 */
	public final void loadTopics(int topic, int category, int i, String str) {
		// Set before sending and never cleared here, even when offline.
		requested = true;

        this.sendRequest(ApiEndpoints.getBaseUrl()
        			+ ApiEndpoints.getUserObjectUserFollow()
                    + "PageIndex=" +topic
                    + "&PageSize=" + category
                    + "&UserId=" +i
                    + "&ObjectTypeId=10" +"&Key=",str);
	}
	
    public final void sendRequest(final String url, final String str) {
        // The key is left out of the log.
        Log.d("mapi", String.valueOf(url));
        // Offline: a toast only; no request goes out and no listener is called.
        if(!this.checkInternet()) {
            Toast.makeText(this.context, "Can\'t connect Internet", Toast.LENGTH_LONG).show();
        }
        else {
        	com.a.a.c.a_2.a().a(new com.a.a.c.s(url + str, "GET"), new TopicListCallback(this,url));
        }
    }

	/**
	 * Null is ignored, so this cannot clear topicListListener.
	 */
	public final void setListener(final TopicListListener listener) {
        if(listener != null) {
            this.topicListListener = listener;
        }

	}

	/**
	 * Bound to the looper of the thread that constructs this bus; onTopicsLoaded runs on that
	 * thread.
	 */
	final Handler handler = new Handler();
	final Runnable notifier = new TopicListNotifier(this);

	FTopicDTO topics;
}
