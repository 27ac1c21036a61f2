/*
 * Builds the delete URL from the user and friend IDs but keeps the key apart: fetch appends it
 * only when making the request, while MessageDeleteResponseHandler gets the keyless URL so a
 * key-rejection retry can call fetch again with a new key.
 */
package ixlanex.gmc.bus.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.ApiEndpoints;

/**
 * Sends the message delete request as a GET and holds the parsed DoResultDTO for MessageDeleteNotifier.
 */
public final class MessageDeleteRequest extends BaseService {

	/**
	 * new Handler() binds to the constructing thread's Looper, so build this object on a thread
	 * that has one, since posted runnables run there.
	 */
	final Handler handler = new Handler();
	public MessageDeleteListener resultListener;
	DoResultDTO result;
	public MessageDeleteRequest(Context context) {
		super(context);
	}

	final Runnable notifier = new MessageDeleteNotifier(this);

	public final void deleteMessages(int id, int friendid, String key) {
		loading = true;

		String url = new StringBuilder(String.valueOf(ApiEndpoints.getBaseUrl()))
		.append(ApiEndpoints.getUserDeleteMessage())
		.append("UserID=")
		.append(id)
		.append("&FriendID=")
		.append(friendid)
		.append("&Key=")
		.toString();
	
		fetch(url, key);
	}

	public final void fetch(String url, String key) {
		// Logged before the key is appended, so the key is not in this log line.
		Log.d("mapi", String.valueOf(url));
		if (checkInternet()) {
			com.a.a.c.a_2.a().a(new com.a.a.c.s(new StringBuilder(String.valueOf(url)).append(key).toString(), "GET"), new MessageDeleteResponseHandler(this, url));
		} else {
			Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG).show();
		}
	}

	public final void setListener(MessageDeleteListener listener) {
		// A null argument is ignored and leaves the earlier listener in place.
		if (listener != null) {
			this.resultListener = listener;
		}
	}
}
