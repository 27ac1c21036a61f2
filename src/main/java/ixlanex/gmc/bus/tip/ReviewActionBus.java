package ixlanex.gmc.bus.tip;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.a_2;
import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.util.ApiEndpoints;
import ixlanex.gmc.dto.DoResultDTO;

/**
 * The service group that sends an action on a review
 * 
 */
public final class ReviewActionBus extends BaseService {
	/**
	 * The callback listener
	 */
	public ReviewActionListener reviewActionListener;
	
	/**
	 * The result of call back
	 */
	DoResultDTO result;
	
	/**
	 * The handler to handle call back
	 */
	final Handler handler = new Handler();
	
	/**
	 * The runnable for dispatcher
	 */
	final Runnable notifyTask = new ReviewActionDispatcher(this);

	/**
	 * Construct the bus.
	 */
	public ReviewActionBus(Context context) {
		// No clearListener exists here; a listener set with setListener stays until replaced.
		super(context);
	}

	/**
	 * Submit the review action
	 * 
	 * @param reviewID
	 *            The reviewID
	 * @param userID
	 *            The userID of system user
	 * @param key
	 *            The request key
	 */
	public final void submitReviewAction(int reviewID, int userID,
			String key) {
		// Uses the base class flag, set before the network check, so it is true even when nothing
		// is sent.
		loading = true;
		// The query starts with "&", right after the endpoint key. For example, reviewID 7 and
		// userID 3 give "...&ReviewID=7&UserID=3&Key=", with the key appended later.
		String url = ApiEndpoints.getBaseUrl()
				+ ApiEndpoints.deleteUserReviewKey() + "&ReviewID=" + reviewID
				+ "&UserID=" + userID + "&Key=";
		sendRequest(url, key);
	}
	/**
	 * Send the request to server
	 * 
	 * @param url
	 *            URL of the request
	 * @param key
	 *            key to send in URL
	 */
	public final void sendRequest(String url, String key) {

		// Check Internet
		Log.d("mapi", url);
		// Offline gives only a toast and no callback.
		if (!super.checkInternet()) {
			Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG)
					.show();
		} else {
			// The handler stores the URL without the key, for resending with another key.
			a_2.a().a(
					new s(url + key, "GET"),
					new ReviewActionResponseHandler(this, url));
		}
	}

	/**
	 * Register the listener; a null listener is ignored
	 * 
	 * @param listener
	 */
	public final void setListener(ReviewActionListener listener) {
		// Null is ignored, so a set listener cannot be removed through this method.
		if (listener != null) {
			this.reviewActionListener = listener;
		}
	}
}
