/*
 * Sends a device token update as a GET; DeviceTokenCallback decrypts the reply into result and
 * posts notifier to handler. DeviceTokenNotifier only reads deviceTokenListener and result, since
 * the listener type declares no methods.
 */
package ixlanex.gmc.bus.fetch;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class DeviceTokenBus extends BaseService {

	public DeviceTokenBus(final Context context) {
        super(context);
    }

	public DeviceTokenListener deviceTokenListener;

	/**
	 * registerDeviceToken(3, 8, t, k) appends DeviceTokenID=3&UserID=8&NewToken=t&Key=k; newToken
	 * goes in exactly as given, with no encoding.
	 */
	public final void registerDeviceToken(int deviceTokenId, int userId, String newToken, String str) {
        loading = true;
        this.sendRequest(ApiEndpoints.getBaseUrl()
                + ApiEndpoints.getUserUpdateTokenKey()
                + "DeviceTokenID=" +deviceTokenId + "&UserID=" + userId + "&NewToken=" + newToken + "&Key=",str);
        }

    public final void sendRequest(final String url, final String str) {
        // The key is left out of the log.
        Log.d("mapi", String.valueOf(url));
        // When offline, only a toast appears, yet loading stays true from registerDeviceToken.
        if(!this.checkInternet()) {
            Toast.makeText(this.context, "Can\'t connect Internet", Toast.LENGTH_LONG).show();
        }
        else {
        	com.a.a.c.a_2.a().a(new com.a.a.c.s(url + str, "GET"), new DeviceTokenCallback(this,url));
        }
    }
    

    /**
     * Null is ignored, so deviceTokenListener cannot be cleared this way.
     */
    public final void setListener(final DeviceTokenListener listener){
        if(listener != null) {
            this.deviceTokenListener = listener;
        }
    }
    
	/**
	 * Bound to the Looper of the thread that constructs the bus.
	 */
	final Handler handler = new Handler();
	final Runnable notifier = new DeviceTokenNotifier(this);

	DoResultDTO result;


}
