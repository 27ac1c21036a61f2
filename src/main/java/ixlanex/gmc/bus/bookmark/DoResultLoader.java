/*
 * Builds the URL for one object and object type and sends it with the key appended, giving each
 * reply to a new DoResultCallback. That callback stores result and posts notifier to handler, and
 * DoResultNotifier passes result to resultListener.
 */
package ixlanex.gmc.bus.bookmark;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.ApiEndpoints;

/**
 * Loads one result for an object and object type; a successful result reaches resultListener on the
 * handler's thread.
 */
public final class DoResultLoader extends BaseService{
	/**
	 * new Handler() attaches to the constructing thread's Looper, and results are delivered on
	 * that thread.
	 */
	final Handler handler = new Handler();
	public DoResultListener resultListener;
	final Runnable notifier = new DoResultNotifier(this);
	DoResultDTO result;
	
	public DoResultLoader(Context context) {
		super(context);
	}

	public final void loadObjects(int userID, int objectId, int objectTypeId, String secureKey) {
		
	
	    loading = true;

	    StringBuilder urlBuilder = new StringBuilder();
	    urlBuilder.append(ApiEndpoints.getBaseUrl())
	    .append(ApiEndpoints.getUserBookMarkPlace())
	    .append("&groupId=")
	    .append(userID)
	    .append("&ObjectID=")
	    .append(objectId)
	    .append("&ObjectTypeID=")
	    .append(objectTypeId)
	    .append("&Key=");
	
	    
	    // With objectId 5, objectTypeId 2 and key K, the URL ends in
	    // &ObjectID=5&ObjectTypeID=2&Key=K.
	    request(urlBuilder.toString(),secureKey);
	}
	
	public final void request(String prefix, String key) {
		// Only the prefix is logged, so the key does not appear in this log line.
		Log.d("mapi", prefix);
		
		// When offline, a Toast is the only effect; no callback is created and no listener runs.
		if(!checkInternet()) {
			Toast.makeText(context, "Can't connect Internet", Toast.LENGTH_LONG).show();
		} else {
			com.a.a.c.a_2.a().a(
					new s(prefix + key, "GET"),
					new DoResultCallback(this, prefix));
		}
	}
	
	/**
	 * Null is ignored, so resultListener cannot be cleared through this method.
	 */
	public final void setListener(DoResultListener listener) {
		if(listener != null) {
			this.resultListener = listener;
		}
	}
	
	

}
