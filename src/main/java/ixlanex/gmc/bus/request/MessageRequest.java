/*
 * Sends a GET carrying FromUserID and ToUserID, whose reply goes to MessageReadResponseHandler. A
 * MessageReadListener set here gets onComplete from MessageResultNotifier, posted through handler
 * onto the thread that constructed this object.
 */
package ixlanex.gmc.bus.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.a_2;
import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class MessageRequest extends BaseService {
	public MessageReadListener callback;

	final Handler handler = new Handler();
	DoResultDTO result;
	final Runnable resultNotifier = new MessageResultNotifier(this);


	public MessageRequest(Context context) {
		super(context);
	}

	public final void requestMessages(int fromUserId, int toUserId, String key) {
		this.loading = true;
		String apiEndpoint = ApiEndpoints.getBaseUrl()
				+ ApiEndpoints
				.getUserReadMessage() 
				+ "FromUserID=" + fromUserId + "&ToUserID="+toUserId+"&Key=";
		executeRequest(apiEndpoint, key);
	}

	public final void executeRequest(String url, String key) {
		// The logged URL excludes the key. Without a connection only a toast appears, and no
		// callback follows.
		Log.d("mapi", url);
		if (!this.checkInternet()) {
			Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG)
			.show();
		} else {
			a_2.a().a(new s(url + key, "GET"),
					new MessageReadResponseHandler(this, url));
		}
	}

	/**
	 * A null listener is ignored, so an existing callback stays in place.
	 */
	public final void setListener(final MessageReadListener listener) {
		if (listener != null) {
			this.callback = listener;
		}
	}
}
