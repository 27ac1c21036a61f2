package ixlanex.gmc.bus.listing;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.place.FReviewDetailDTO;
import ixlanex.gmc.util.ApiEndpoints;

/**
 * The Class ReviewBus.
 */
public final class ReviewBus extends BaseService {

	/** Listener notified when the reviews have been loaded. */
	public ReviewListener reviewListener;
	
	/** The DTO send through the listener. */
	FReviewDetailDTO review;
	
	/** The handler used to post the callback delivery. */
	final Handler handler = new Handler();
	
	/** The deliver runnable to cross scope boundaries for delivering the callback. */
	final Runnable deliverRunnable = new ReviewCallbackRunner(this);
	/**
	 * Set to true by loadReviews and never cleared here. ReviewCallbackRunner does not check it.
	 */
	public boolean loading = false;

	public ReviewBus(Context context) {
		super(context);
	}
	
	/**
	 * Load Reviews.
	 */
	public final void loadReviews(int PageIndex, int PageSize, int CurrentUserID, int ProvinceID, String OrderBy, Boolean isHot, String secKey) {
		loading = true;
		// The URL ends with &Key= so request appends the key last. OrderBy and isHot are appended
		// as given, and null becomes the text null.
		String url = ApiEndpoints.getBaseUrl() + ApiEndpoints.getReviewList()
				+ "&PageIndex="+ PageIndex
				+ "&PageSize="+ PageSize
				+ "&CurrentUserID="+ CurrentUserID
				+ "&ProvinceID="+ ProvinceID
				+ "&OrderBy="+ OrderBy
				+ "&isHot="+ isHot
				+ "&Key=";
		this.request(url, secKey);
	}

	/**
	 * Executes the request.
	 *
	 * @param url the request url, ending before the key value
	 * @param secKey the sec key
	 */
	public final void request(final String url, String secKey) {
		// The logged URL never holds the key.
		Log.d("mapi", url);
		// When offline, only a toast is shown. No listener is called and loading stays true.
		if(!checkInternet()){
			Toast popup = Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG);
			popup.show();
		} else {
			// The key-less URL is kept so a Wrong Key! reply can resend it with a fresh key.
			com.a.a.c.a_2.a().a(
					new s(
							url + secKey,
							"GET"), 
							new ReviewResponseListener(this, url));
		}
	}
	
	/**
	 * Sets the listener.
	 *
	 * @param listener the new listener
	 */
	public final void setListener(ReviewListener listener) {
		// Null is ignored, so the listener cannot be cleared here.
		if(listener != null)
			this.reviewListener = listener;
	}
	
}
