package ixlanex.gmc.bus.fetch;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.TopicDTO;
import ixlanex.gmc.util.ApiEndpoints;

import com.a.a.c.a_2;
import com.a.a.c.s;

/**
 * Fetches one theme's details and hands the parsed TopicDTO to callback.
 */
public final class TopicLoader extends BaseService {

	/**
	 * Construct on a thread with a Looper; the handler field binds to this thread.
	 */
	public TopicLoader(final Context context) {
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
	final Runnable notifier = new TopicDetailNotifier(this);

	public TopicDetailListener callback;

	TopicDTO result;

	public void loadTopic(int themeID, int CurrentUserId, String proviceName,
			final String secretKey) {
		// Set before the network check, so it is set even when no request is sent.
		loading = true;

		// Build a request string
		StringBuilder builder = new StringBuilder();
		builder.append(ApiEndpoints.getBaseUrl());
		String apiKey = ApiEndpoints.getThemeDetail();
		builder.append(apiKey);

		// begin param
		builder.append("ThemeID=");
		builder.append(themeID).append("&");

		builder.append("CurrentUserID=");
		builder.append(CurrentUserId).append("&");

		builder.append("ProvinceName=");
		// Builds e.g. ThemeID=3&CurrentUserID=9&ProvinceName=X&Key=; requestUrl appends secretKey.
		builder.append(Uri.encode(proviceName)).append("&");

		// end param
		builder.append("Key=");

		// Request this Url
		requestUrl(builder.toString(), secretKey);
	}

	public void requestUrl(final String request, final String secretKey) {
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
					new TopicResponseHandler(this, request));
		}
	}

	/**
	 * A null argument is ignored, so this cannot clear the callback.
	 */
	public void setCallback(TopicDetailListener callback) {
		if (callback != null)
			this.callback = callback;
	}

}
