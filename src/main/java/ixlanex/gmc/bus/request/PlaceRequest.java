/*
 * Builds a URL from one id, sends it as a GET with the key appended, and gives the reply and the
 * keyless URL to a UserFriendPageCallback. The handler, the notifier (a PlaceUserDeleteNotifier
 * over this object) and result are package-private state beside the request. resultListener holds
 * a DoResultReceiver, set through setListener, which ignores null.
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
 * Sends the place request as a GET and holds a DoResultDTO for PlaceUserDeleteNotifier.
 */
public final class PlaceRequest extends BaseService {

	/**
	 * Handler() binds to the constructing thread's Looper, so this object must be created on a
	 * thread that has one.
	 */
	final Handler handler = new Handler();
	final Runnable notifier = new PlaceUserDeleteNotifier(this);
	public DoResultReceiver resultListener;
	DoResultDTO result;
	public PlaceRequest(Context context) {
		super(context);
	}


	public final void loadPlace(int id, String key) {
		loading = true;

		// Example: id 12 gives "PlaceUserID=12&Key=" after the endpoint; the key itself is added
		// in fetch.
		String url = new StringBuilder(String.valueOf(ApiEndpoints.getBaseUrl()))
		.append(ApiEndpoints.getUserDeletePlaceUser())
		.append("PlaceUserID=")
		.append(id)
		.append("&Key=")
		.toString();
		fetch(url, key);
	}

	public final void fetch(String url, String key) {
		// The logged URL ends at "&Key=", since the key is appended only when the request is built
		// below.
		Log.d("mapi", String.valueOf(url));
		// When offline, only a long toast is shown and no callback follows.
		if (checkInternet()) {
			com.a.a.c.a_2.a().a(new com.a.a.c.s(new StringBuilder(String.valueOf(url)).append(key).toString(), "GET"), new UserFriendPageCallback(this, url));
		} else {
			Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Passing null leaves the current listener unchanged.
	 */
	public final void setListener(DoResultReceiver listener) {
		if (listener != null) {
			this.resultListener = listener;
		}
	}
}
