package ixlanex.gmc.bus.listing;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.place.FTipDTO;
import ixlanex.gmc.util.ApiEndpoints;

/**
 * The Class TipBus.
 */
public final class TipBus extends BaseService {

	/** Listener notified when the tips have been loaded. */
	public TipListener tipListener;
	
	/** The DTO send through the listener. */
	FTipDTO tip;
	
	/** The handler used to post the callback delivery. */
	final Handler handler = new Handler();
	
	/** The deliver runnable to cross scope boundaries for delivering the callback. */
	final Runnable deliverRunnable = new TipCallbackRunner(this);
	/**
	 * Set to true by loadTips and never cleared here. TipCallbackRunner does not check it.
	 */
	public boolean loading = false;

	public TipBus(Context context) {
		super(context);
	}
	
	/**
	 * Load Tips.
	 */
	public final void loadTips(int PageIndex, int PageSize, int CurrentUserID, int ProvinceID, String OrderBy, Boolean isHot, String secKey) {
		loading = true;
		// The URL ends with &Key= so request appends the key last. OrderBy and isHot are appended
		// as given, and null becomes the text null.
		String url = ApiEndpoints.getBaseUrl() + ApiEndpoints.getTipList()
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
							new TipResponseListener(this, url));
		}
	}
	
	/**
	 * Sets the listener.
	 *
	 * @param listener the new listener
	 */
	public final void setListener(TipListener listener) {
		// Null is ignored, so the listener cannot be cleared here.
		if(listener != null)
			this.tipListener = listener;
	}
	
}
