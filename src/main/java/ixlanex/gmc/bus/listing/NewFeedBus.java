package ixlanex.gmc.bus.listing;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.ddaunewfeed.dto.FNewFeedDTO;
import ixlanex.gmc.util.ApiEndpoints;

/**
 * The Class NewFeedBus.
 */
public final class NewFeedBus extends BaseService {

	/** Listener notified when the feed has been loaded. */
	public NewFeedListener feedListener;
	
	/** The DTO send through the listener. */
	FNewFeedDTO feed;
	
	/** The handler used to post the callback delivery. */
	final Handler handler = new Handler();
	
	/** The deliver runnable to cross scope boundaries for delivering the callback. */
	final Runnable deliverRunnable = new NewFeedCallbackRunner(this);
	/**
	 * Set to true by loadNewFeed; this class never clears it, so callers reset it through
	 * setLoading.
	 */
	private boolean loading = false;

	public NewFeedBus(Context context) {
		super(context);
	}
	
	/**
	 * Load the new feed.
	 */
	public final void loadNewFeed(int PageIndex, int PageSize, int UserID, int CurrentUserID, int ProvinceID, Boolean isOnlyGetUser, String secKey) {
		setLoading(true);
		// The URL ends with &Key= so request can append the key last. A retry reuses this key-less
		// prefix. A null isOnlyGetUser is written as the text null.
		String url = ApiEndpoints.getBaseUrl() + ApiEndpoints.getUserNewFeed()
				+ "&PageIndex="+ PageIndex
				+ "&PageSize="+ PageSize
				+ "&UserID="+ UserID
				+ "&CurrentUserID="+ CurrentUserID
				+ "&ProvinceID="+ ProvinceID
				+ "&isOnlyGetUser="+ isOnlyGetUser
				+ "&Key=";
		this.request(url, secKey);
	}
	
	/**
	 * The Boolean is unboxed, so passing null throws NullPointerException.
	 */
	public final void setLoading(Boolean loading) {
		this.loading = loading;
	}
	
	public final boolean isLoading() {
		return this.loading;
	}

	/**
	 * Executes the request.
	 *
	 * @param url the request url, ending before the key value
	 * @param secKey the sec key
	 */
	public final void request(final String url, String secKey) {
		// The logged URL never holds the key, which is appended only when the request is built.
		Log.d("mapi", url);
		// When offline, only a toast is shown. No listener is called and loading stays true.
		if(!checkInternet()){
			Toast popup = Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG);
			popup.show();
		} else {
			// The response listener keeps the key-less URL so a Wrong Key! reply can resend it
			// with a fresh key.
			com.a.a.c.a_2.a().a(
					new s(
							url + secKey,
							"GET"), 
							new NewFeedResponseListener(this, url));
		}
	}
	
	/**
	 * Sets the listener.
	 *
	 * @param listener the new listener
	 */
	public final void setListener(NewFeedListener listener) {
		// Null is ignored, so a listener cannot be cleared through this method.
		if(listener != null)
			this.feedListener = listener;
	}
}
