/*
 * Marks the user as sharing by sending a GET with isShare=true; ShareCallback stores the parsed
 * reply in result and posts notifier to handler. No setter is given, so shareListener is assigned
 * directly.
 */
package ixlanex.gmc.bus.fetch;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class ShareBus extends BaseService {

	public ShareBus(final Context context) {
        super(context);
    }

    public ShareListener shareListener;

	/**
	 * loadShare(12, k) appends userID=12&isShare=true&Key=k, so appId fills userID.
	 */
	public final void loadShare(int appId, String str) {
        loading = true;
        
        this.sendRequest(ApiEndpoints.getBaseUrl()
                + ApiEndpoints.updateUserIsShare()
                + "userID=" +appId + "&isShare=true&Key=",str);
    }
	
	public final void sendRequest(final String url, final String str) {
        // The key is left out of the log.
        Log.d("mapi", String.valueOf(url));
        if(!this.checkInternet()) {
            Toast.makeText(this.context, "Can\'t connect Internet", Toast.LENGTH_LONG).show();
        }
        else {
        	com.a.a.c.a_2.a().a(new com.a.a.c.s(url + str, "GET"), new ShareCallback(this,url));
        }
    }
	
	/**
	 * Bound to the constructing thread's Looper.
	 */
	final Handler handler = new Handler();
	final Runnable notifier = new ShareNotifier(this);

	DoResultDTO result;
}
