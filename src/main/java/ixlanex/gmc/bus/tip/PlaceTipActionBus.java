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
 * The service group that used for tip board
 * 
 */
public final class PlaceTipActionBus extends BaseService {
	/**
	 * The callback listener
	 */
	public PlaceTipActionListener placeTipActionListener;
	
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
	final Runnable notifyTask = new PlaceTipActionDispatcher(this);

	/**
	 * Construct the bus.
	 */
	public PlaceTipActionBus(Context context) {
		// No clearListener exists; the listener stays until another non-null one is set.
		super(context);
	}

	/**
	 * Delete tip
	 * 
	 * @param placeTipID
	 *            The tipID
	 * @param key
	 *            The request key
	 */

	public final void submitPlaceTipAction(int placeTipID, String key) {
		// The base flag is set before the network check, even if no request is sent.
		loading = true;
		// The lowercase "placetipID" is part of the query as built here. For example, placeTipID
		// 12 gives "...placetipID=12&Key=", with the key appended later.
		String url = ApiEndpoints.getBaseUrl() + ApiEndpoints.deleteUserTip()
				+ "placetipID=" + placeTipID + "&Key=";

		// Send request to server.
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
		// Offline, only a toast appears and no listener is called.
		if (!super.checkInternet()) {
			Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG)
					.show();
		} else {
			// The handler keeps the URL without the key, for a resend with another key.
			a_2.a().a(
					new s(url + key, "GET"),
					new PlaceTipActionResponseHandler(this, url));
		}
	}
	
	/**
	 * Register the listener; a null listener is ignored
	 * 
	 * @param listener
	 */
	public final void setListener(PlaceTipActionListener listener) {
		// Null is ignored, so a listener cannot be removed this way.
		if (listener != null) {
			this.placeTipActionListener = listener;
		}
	}
}
