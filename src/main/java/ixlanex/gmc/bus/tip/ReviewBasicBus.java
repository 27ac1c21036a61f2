package ixlanex.gmc.bus.tip;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.a_2;
import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.util.ApiEndpoints;
import ixlanex.gmc.dto.place.FReviewBasicDTO;

/**
 * The service group that loads the basic review list of an object
 * 
 */
public final class ReviewBasicBus extends BaseService {
	/**
	 * The callback listener
	 */
	public ReviewBasicListener reviewBasicListener;
	
	/**
	 * The loading flag
	 */
	public boolean loadingReviews = false;
	
	/**
	 * The result of call back
	 */
	FReviewBasicDTO result;
	
	/**
	 * The handler to handle call back
	 */
	final Handler handler = new Handler();
	
	/**
	 * The runnable for dispatcher
	 */
	final Runnable notifyTask = new ReviewBasicDispatcher(this);

	/**
	 * Construct the bus.
	 */
	public ReviewBasicBus(Context context) {
		super(context);
	}
	/**
	 * Clear listener
	 */
	public final void clearListener() {
		// Clears both the typed listener and the base one, so neither the success dispatch nor the
		// error path calls back afterwards.
		this.reviewBasicListener = null;
		super.listener = null;
	}

	/**
	 * Load review list
	 * 
	 * @param objectID
	 *            The objectID
	 * @param objectTypeID
	 *            The object type ID
	 * @param pageIndex
	 *            IndexPage
	 * @param pageSize
	 *            Number of items per page
	 * @param CurrentUserID
	 *            id of the system user
	 * @param isHot
	 *            The isHot filter of the request
	 * @param key
	 *            The request key
	 */
	public final void fetchReviewBasic(int objectID, int objectTypeID,
			int pageIndex, int pageSize, int CurrentUserID, Boolean isHot,
			String key) {
		// Raised before the network check, so it is true even when no request goes out.
		loadingReviews = true;
		// The URL ends in "&Key=" with the key left off. For example, objectID 5, objectTypeID 2,
		// pageIndex 0 and pageSize 10 give
		// "...objectID=5&objecttypeID=2&PageIndex=0&PageSize=10&...". A null isHot prints as
		// "isHot=null".
		String url = ApiEndpoints.getBaseUrl()
				+ ApiEndpoints.getPlaceReviewKey() + "objectID=" + objectID
				+ "&objecttypeID=" + objectTypeID + "&PageIndex=" + pageIndex
				+ "&PageSize=" + pageSize + "&CurrentUserID=" + CurrentUserID
				+ "&isHot=" + isHot + "&Key=";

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
		if (!super.checkInternet()) {
			Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG)
					.show();
		} else {
			// The handler keeps the key-less URL so a retry can append a different key.
			a_2.a().a(
					new s(url + key, "GET"),
					new ReviewBasicResponseHandler(this, url));
		}
	}

	/**
	 * Register the listener; a null listener is ignored
	 * 
	 * @param listener
	 */
	public final void setListener(ReviewBasicListener listener) {
		// Since null is skipped, clearListener is the only way to drop a listener.
		if (listener != null) {
			this.reviewBasicListener = listener;
		}
	}
}
