package ixlanex.gmc.bus.fetch;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.PlaceUserDTOExtend;
import ixlanex.gmc.util.ApiEndpoints;

import com.a.a.c.a_2;
import com.a.a.c.s;

/**
 * Fetches one place user and hands the parsed PlaceUserDTOExtend to callback.
 */
public final class PlaceUserLoader extends BaseService {

	/**
	 * Construct on a thread with a Looper; the handler field binds to this thread.
	 */
	public PlaceUserLoader(Context context) {
		super(context);
	}

	/**
	 * A handler used for delivering the result on UI thread.
	 * 
	 */
	final Handler handler = new Handler();

	/**
	 * The runnable to execute on UI thread to notify the receiver.
	 * 
	 */
	final Runnable notifier = new PlaceUserNotifier(this);

	/** Data callback to send the place user when it is fetched */
	public PlaceUserCallback callback;

	/** The place user fetched in the given request. */
	PlaceUserDTOExtend result;

	/**
	 * An asynchronous call to fetch a specific place user from network.
	 * 
	 * @param itemID
	 *            Specific item to fetch
	 */
	public void loadPlaceUser(int itemID, String secretKey) {

		// Assign a status this request sends
		loading = true;

		// Build a request string
		StringBuilder builder = new StringBuilder();
		builder.append(ApiEndpoints.getBaseUrl());
		String apiKey = ApiEndpoints.getDetailPlaceUser();
		builder.append(apiKey);

		// begin param
		builder.append("ItemID=");
		// The URL ends ItemID=42&Key= for item 42, and requestUrl appends secretKey.
		builder.append(itemID).append("&");

		// end param
		builder.append("Key=");

		// Request this Url
		requestUrl(builder.toString(), secretKey);
	}

	public void requestUrl(final String request, final String secretKey) {
		// Logged before the key is appended.
		Log.d("mapi", request);
		// Check the network availability first
		// If there is no Internet connection
		if (!checkInternet()) {
			// Without a connection only a toast is shown; no callback or listener is invoked.
			Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG)
					.show();
		} else {
			a_2.a().a(
					new s(request + secretKey, "GET"),
					new PlaceUserResponseHandler(this, request));
		}
	}

	/**
	 * A null argument is ignored, so this cannot clear the callback.
	 */
	public void setCallback(PlaceUserCallback callback) {
		if (callback != null)
			this.callback = callback;
	}
}
