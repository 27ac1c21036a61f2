package ixlanex.gmc.bus.fetch;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.ApiEndpoints;

import com.a.a.c.a_2;
import com.a.a.c.s;

/**
 * Sends a photo description update and hands the parsed DoResultDTO to callback.
 */
public final class PhotoLoader extends BaseService {

	/**
	 * Construct on a thread with a Looper; the handler field binds to this thread.
	 */
	public PhotoLoader(Context context) {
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
	final Runnable notifier = new PhotoLoaderNotifier(this);

	/** Data callback to send the result when it is fetched */
	public DoResultCallback callback;

	/** The result fetched in the given request. */
	DoResultDTO result;

	/**
	 * Builds e.g. PhotoID=7&IDObjectTypePhotoOrPhotoPlaceUser=1&Description=x&Priority=2&Key= and
	 * requestUrl appends secretKey.
	 */
	public void updatePhoto(int photoID, int objectTypeID,
			String description, int priority, String secretKey) {
		// Assign a status this request sends
		loading = true;

		// Build a request string
		StringBuilder builder = new StringBuilder();
		builder.append(ApiEndpoints.getBaseUrl());
		String apiKey = ApiEndpoints.getUpdatePhotoDescription();
		builder.append(apiKey);

		// begin param
		builder.append("PhotoID=");
		builder.append(photoID).append("&");

		builder.append("IDObjectTypePhotoOrPhotoPlaceUser=");
		builder.append(objectTypeID).append("&");

		builder.append("Description=");
		builder.append(Uri.encode(description)).append("&");
		
		builder.append("Priority=");
		builder.append(priority).append("&");

		// end param
		builder.append("Key=");

		// Request this Url
		requestUrl(builder.toString(), secretKey);
	}

	public void requestUrl(final String request, final String secretKey) {
		// Logged before the key is appended.
		Log.d("Before: first/second", request);
		// Check the network availability first
		// If there is no Internet connection
		if (!checkInternet()) {
			// Without a connection only a toast is shown; no callback or listener is invoked.
			Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG)
					.show();
		} else {
			a_2.a().a(
					new s(request + secretKey, "GET"),
					new DoResultResponseHandler(this, request));
		}
	}

	/**
	 * A null argument is ignored, so this cannot clear the callback.
	 */
	public void setCallback(DoResultCallback callback) {
		if (callback != null)
			this.callback = callback;
	}
}
