package ixlanex.gmc.bus.tip;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.a_2;
import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.util.ApiEndpoints;
import ixlanex.gmc.dto.place.FTipDTO;

/**
 * The service group that used for tip board
 * 
 */
public final class PlaceTipBus extends BaseService {
	/**
	 * The callback listener
	 */
	public PlaceTipListener placeTipListener;
	
	/**
	 * The loading flag
	 */
	public boolean loadingTips = false;
	
	/**
	 * The result of call back
	 */
	FTipDTO result;
	
	/**
	 * The handler to handle call back
	 */
	final Handler handler = new Handler();
	
	/**
	 * The runnable for dispatcher
	 */
	final Runnable notifyTask = new PlaceTipDispatcher(this);

	/**
	 * Construct the bus.
	 */
	public PlaceTipBus(Context context) {
		super(context);
	}

	/**
	 * Clear listener
	 */
	public final void clearListener() {
		// Clears both listeners, so later replies produce neither a success nor an error callback.
		this.placeTipListener = null;
		super.listener = null;
	}
 

	/**
	 * Load tip list
	 * 
	 * @param placeID
	 *            The placeID
	 * @param pageIndex
	 *            IndexPage
	 * @param pageSize
	 *            Number of tip
	 * @param CurrentUserID
	 *            id of the system user
	 * @param key
	 *            The request key
	 */
	public final void fetchPlaceTips(int placeID, int pageIndex, int pageSize,
			int CurrentUserID, String key) {
		// Set before the network check, which clears it again when offline.
		loading = true;
		// The key is kept out of the URL, which ends in "&Key=". For example, placeID 8, pageIndex
		// 1 and pageSize 20 give "...PlaceID=8&PageIndex=1&PageSize=20&CurrentUserID=...&Key=".
		String url = ApiEndpoints.getBaseUrl() + ApiEndpoints.getPlaceTipKey()
				+ "PlaceID=" + placeID + "&PageIndex=" + pageIndex + "&PageSize="
				+ pageSize + "&CurrentUserID=" + CurrentUserID + "&Key=";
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
		// When offline, only a toast is shown; no listener is called.
		if (!super.checkInternet()) {
			Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG)
					.show();
		} else {
			// The key-less URL goes to the handler so a resend can attach a fresh key.
			a_2.a().a(
					new s(url + key, "GET"),
					new PlaceTipResponseHandler(this, url));
		}
	}

	/**
	 * Register the listener; a null listener is ignored
	 * 
	 * @param listener
	 */
	public final void setListener(PlaceTipListener listener) {
		// Null is ignored, so clearListener is needed to detach.
		if (listener != null) {
			this.placeTipListener = listener;
		}
	}
}
