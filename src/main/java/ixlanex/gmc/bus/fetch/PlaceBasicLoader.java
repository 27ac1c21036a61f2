/*
 * Builds a paged query URL, sends it with the caller's key appended, and keeps the FPlaceBasicDTO
 * that PlaceBasicResponseHandler stores in result. PlaceBasicNotifier later hands that value to
 * callback on the handler's thread.
 */
package ixlanex.gmc.bus.fetch;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FPlaceBasicDTO;
import ixlanex.gmc.util.ApiEndpoints;

import com.a.a.c.a_2;
import com.a.a.c.s;

public final class PlaceBasicLoader extends BaseService {

	public PlaceBasicLoader(final Context context) {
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
	final Runnable notifier = new PlaceBasicNotifier(this);

	public PlaceBasicCallback callback;

	FPlaceBasicDTO result;

	/**
	 * Set only by loadPlaceBasic, which never touches the base class's loading flag.
	 */
	public boolean loadingPlaceBasic = false;

	/**
	 * Example: page 0, size 20, user 5 gives base + endpoint +
	 * "PageIndex=0&PageSize=20&UserId=5&ObjectTypeId=1&Key=", and requestUrl appends the key after
	 * the trailing "Key=".
	 */
	public void loadPlaceBasic(int pageIndex, int pageSize, int userID,
			final String secretKey) {
		loadingPlaceBasic = true;

		// Build a request string
		StringBuilder builder = new StringBuilder();
		builder.append(ApiEndpoints.getBaseUrl());
		String apiKey = ApiEndpoints.getUserObjectUserFollow();
		builder.append(apiKey);

		// begin param
		builder.append("PageIndex=");
		builder.append(pageIndex).append("&");

		builder.append("PageSize=");
		builder.append(pageSize).append("&");
		
		builder.append("UserId=");
		builder.append(userID).append("&");

		builder.append("ObjectTypeId=");
		builder.append(1).append("&");
		
		// end param
		builder.append("Key=");

		// Request this Url
		requestUrl(builder.toString(), secretKey);
	}

	public void requestUrl(final String request, final String secretKey) {
		Log.d("mapi", request);
		
		// Without a connection only a toast appears. No request is made, no listener is told, and
		// loadingPlaceBasic stays true.
		if (!checkInternet()) {
			Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG)
					.show();
		} else {
			// The handler keeps the URL without the key, so a retry can append a fresh one.
			a_2.a().a(
					new s(request + secretKey, "GET"),
					new PlaceBasicResponseHandler(this, request));
		}
	}

	/**
	 * A null argument is ignored, so an existing callback cannot be cleared through this method.
	 */
	public void setCallback(PlaceBasicCallback callback) {
		if (callback != null)
			this.callback = callback;
	}

}
