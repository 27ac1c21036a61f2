package ixlanex.gmc.bus.tip;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.a_2;
import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.util.ApiEndpoints;
import ixlanex.gmc.dto.place.TipDTO;

/**
 * The service group that used to get detail tip
 * 
 */
public final class TipDetailBus extends BaseService {
	/**
	 * The callback listener
	 */
	public TipListener tipListener;

	
	/**
	 * The result of call back
	 */
	TipDTO result;
	
	/**
	 * The handler to handle call back
	 */
	final Handler handler = new Handler();
	
	/**
	 * The runnable for dispatcher
	 */
	final Runnable notifyTask = new TipDetailDispatcher(this);

	/**
	 * Construct the bus.
	 */
	public TipDetailBus(Context context) {
		// No clearListener exists here; a set listener stays until replaced by another non-null
		// one.
		super(context);
	}

/**
	 * Load tip detail by tipID
	 * @param tipID
	 *            The tipID
	 * @param CurrentUserID
	 *            id of the system user
	 *            
	 * @param key
	 *            The request key
	 */
	
	public final void fetchTipDetail(int tipID, int CurrentUserID,
			String key) {
		// The base flag is raised before the network check, so it is set even when offline.
		loading = true;
		// The key is left off the trailing "&Key=". For example, tipID 4 and user 2 give
		// "...TipID=4&CurrentUserID=2&Key=".
		String url = ApiEndpoints.getBaseUrl() + ApiEndpoints.getTipDetail()
				+ "TipID=" + tipID + "&CurrentUserID=" + CurrentUserID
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
		// When offline, only a toast is shown and no callback fires.
		if (!super.checkInternet()) {
			Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG)
					.show();
		} else {
			// The callback is given the key-less URL, not the full one.
			a_2.a().a(
					new s(url + key, "GET"),
					new TipCallback(this, url));
		}
	}
/**
 * Register the listener; a null listener is ignored
 * @param listener the tip listener
 */

public final void setListener(final TipListener listener) {
	// Null is skipped, so this cannot detach the current listener.
	if(listener!=null){
		this.tipListener = listener;
	}
}
}
