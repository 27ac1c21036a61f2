/*
 * Sends a GET that updates a user's notification date; UserCallback parses the reply into result
 * and posts notifier to handler. UserNotifier only reads userListener, which has no methods, and
 * no setter is given, so userListener is assigned directly.
 */
package ixlanex.gmc.bus.fetch;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class UserBus extends BaseService {
	
	public UserBus(final Context context) {
        super(context);
    }

	public UserListener userListener;

	/**
	 * loadUser(7, k) appends UserID=7&Key=k after getUserUpdateNotificationDate().
	 */
	public final void loadUser(int userId, String str) {
        loading = true;
        this.sendRequest(ApiEndpoints.getBaseUrl()
        		+ ApiEndpoints.getUserUpdateNotificationDate()
                + "UserID=" +userId+"&Key=",str);
	}
	
	public final void sendRequest(final String url, final String str) {
        // The key is left out of the log.
        Log.d("mapi", String.valueOf(url));
        // When offline, only a toast appears, and loading, set by loadUser, stays true.
        if(!this.checkInternet()) {
            Toast.makeText(this.context, "Can\'t connect Internet", Toast.LENGTH_LONG).show();
        }
        else {
        	com.a.a.c.a_2.a().a(new com.a.a.c.s(url + str, "GET"), new UserCallback(this,url));
        }
    }
    
	/**
	 * Bound to the Looper of the constructing thread.
	 */
	final Handler handler = new Handler();
	final Runnable notifier = new UserNotifier(this);

	DoResultDTO result;


}
