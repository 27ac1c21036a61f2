/*
 * Builds a URL from an id and a user id, sends it as a GET with the key appended, and passes the
 * reply to an ItemResponseHandler that keeps the keyless URL. That handler stores result and posts
 * notifier, whose ItemNotifier gives it to resultListener; a listener set through setListener
 * before notifier runs receives the result, otherwise it is dropped.
 */
package ixlanex.gmc.bus.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class ItemRequest extends BaseService {

	/**
	 * Bound to the constructing thread's Looper; results are delivered on that thread.
	 */
	final Handler handler = new Handler();
	public ItemListener resultListener;
	DoResultDTO result;
	public ItemRequest(Context context) {
		super(context);
	}

	final Runnable notifier = new ItemNotifier(this);

	public final void loadItem(int id, int userid, String key) {
		loading = true;

		// Example: id 3 and userid 7 give "ID=3&UserID=7&Key=" after the endpoint; fetch supplies
		// the key.
		String url = new StringBuilder(String.valueOf(ApiEndpoints.getBaseUrl()))
		.append(ApiEndpoints.deletePhotoPlaceUser())
		.append("ID=")
		.append(id)
		.append("&UserID=")
		.append(userid)
		.append("&Key=")
		.toString();

		fetch(url, key);
	}

	public final void fetch(String url, String key) {
		Log.d("mapi", String.valueOf(url));
		// Without a connection only a toast is shown; no listener or onError call follows.
		if (checkInternet()) {
			com.a.a.c.a_2.a().a(new com.a.a.c.s(new StringBuilder(String.valueOf(url)).append(key).toString(), "GET"), new ItemResponseHandler(this, url));
		} else {
			Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Null is ignored, so an existing listener stays in place.
	 */
	public final void setListener(ItemListener listener) {
		if (listener != null) {
			this.resultListener = listener;
		}
	}
}
