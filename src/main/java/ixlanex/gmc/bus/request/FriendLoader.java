/*
 * Builds a paged friend query and sends it with a FriendResponseHandler through a_2.a().a. That
 * handler stores the result in friend and posts refresher on handler.
 */
package ixlanex.gmc.bus.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.a.a.c.s;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.dto.FUserBasicDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class FriendLoader extends BaseService {
	FUserBasicDTO friend;
	public FriendLoader(Context context) {
		super(context);
	}
	/**
	 * The query ends at "Key=" with no key, so request appends it and a retry can resend the
	 * keyless URL.
	 */
	public void loadFriends(int PageIndex, int PageSize, int ObjectId, int ObjectTypeId, int CurrentUserID, String key) {
		this.friendsLoading = true;
		StringBuilder sb = new StringBuilder();
		sb.append(ApiEndpoints.getBaseUrl())
	      .append(ApiEndpoints.getUserComment())
	      .append("PageIndex=").append(PageIndex).append("&")
	      .append("PageSize=").append(PageSize).append("&")
	      .append("ObjectID=").append(ObjectId).append("&")
	      .append("ObjectTypeID=").append(ObjectTypeId).append("&")
	      .append("CurrentUserID=").append(CurrentUserID).append("&")
	      .append("Key=");
		this.request(sb.toString(), key);
	}
	public void request(final String url, final String key) {
        Log.d("mapi", url);
        
        // Offline, only a Toast is shown and no listener is called.
        if (!this.checkInternet())
        {
            Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
            return;
        }else{
        	com.a.a.c.a_2.a().a(new s(url+key, "GET"), new FriendResponseHandler(this, url));
        }
	}
	public FriendListener friendListener;
	public boolean friendsLoading = false;
	public void setListener(FriendListener listener) {
		// A null argument is ignored, so an earlier listener stays in place.
		if (listener != null) {
			this.friendListener = listener;
		}
	}
	/**
	 * Bound to the constructing thread's Looper, so refresher runs on that thread.
	 */
	final Handler handler = new Handler();
	final Runnable refresher = new FriendRefresher(this);
}
