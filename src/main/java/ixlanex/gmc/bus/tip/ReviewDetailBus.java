package ixlanex.gmc.bus.tip;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.a_2;
import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.util.ApiEndpoints;
import ixlanex.gmc.dto.place.ReviewDetailDTO;

/**
 * The service group that used to get detail review
 * 
 */
public final class ReviewDetailBus extends BaseService {
	/**
	 * The callback listener
	 */
	public ReviewDetailListener reviewDetailListener;

	
	/**
	 * The result of call back
	 */
	ReviewDetailDTO result;
	
	/**
	 * The handler to handle call back
	 */
	final Handler handler = new Handler();
	
	/**
	 * The runnable for dispatcher
	 */
	final Runnable notifyTask = new ReviewDetailDispatcher(this);

	/**
	 * Construct the bus.
	 */
	public ReviewDetailBus(Context context) {
		// There is no clearListener here; once set, the listener stays until replaced.
		super(context);
	}

/**
	 * Load review detail by reviewID
	 * @param reviewID
	 *            The reviewID
	 * @param CurrentUserID
	 *            id of the system user
	 *            
	 * @param key
	 *            The request key
	 */
	
	public final void fetchReviewDetail(int reviewID, int CurrentUserID,
			String key) {
		// The base flag is raised before the network check, so it is set even when offline.
		loading = true;
		// The key is appended later to the trailing "&Key=". For example, reviewID 42 and user 9
		// give "...ReviewID=42&CurrentUserID=9&Key=".
		String url = ApiEndpoints.getBaseUrl() + ApiEndpoints.getReviewKey()
				+ "ReviewID=" + reviewID + "&CurrentUserID=" + CurrentUserID
				+ "&Key=";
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
		// Offline, only a toast is shown and no listener is told.
		if (!super.checkInternet()) {
			Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG)
					.show();
		} else {
			// The handler gets the key-less URL so it can resend with a new key.
			a_2.a().a(
					new s(url + key, "GET"),
					new ReviewDetailResponseHandler(this, url));
		}
	}
/**
 * Register the listener; a null listener is ignored
 * @param listener the review detail listener
 */

public final void setListener(final ReviewDetailListener listener) {
	// A null listener is skipped, so this cannot be used to detach.
	if(listener!=null){
		this.reviewDetailListener = listener;
	}
}
}
