/*
 * Builds a paged query keyed by object and action type, then sends it with a
 * UserLikeResponseHandler via a_2.a().a. That handler sets user and posts refresher.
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

public final class UserLikeLoader extends BaseService {
	FUserBasicDTO user;
	public UserLikeLoader(Context context) {
		super(context);
	}
	public void loadUserLikes(int PageIndex, int PageSize, int ObjectId, int ObjectTypeId, String ActionTypeOfUserLike, int CurrentUserID, String key) {
		this.likesLoading = true;
		StringBuilder sb = new StringBuilder();
		// These parameter names use Id rather than ID and are sent that way; ActionTypeOfUserLike
		// is appended as given, so a null value becomes the text null.
		sb.append(ApiEndpoints.getBaseUrl())
	      .append(ApiEndpoints.getListUserActionByObjectKey())
	      .append("PageIndex=").append(PageIndex).append("&")
	      .append("PageSize=").append(PageSize).append("&")
	      .append("ObjectId=").append(ObjectId).append("&")
	      .append("ObjectTypeId=").append(ObjectTypeId).append("&")
	      .append("ActionTypeOfUserLike=").append(ActionTypeOfUserLike).append("&")
	      .append("CurrentUserId=").append(CurrentUserID).append("&")
	      .append("Key=");
		// The query ends at Key=, so a retry can resend it keyless with a new key.
		this.request(sb.toString(), key);
	}
	public void request(final String url, final String key) {
        Log.d("mapi", url);
        
        // Offline handling shows a Toast and returns, and no listener is notified.
        if (!this.checkInternet())
        {
            Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
            return;
        }else{
        	com.a.a.c.a_2.a().a(new s(url+key, "GET"), new UserLikeResponseHandler(this, url));
        }
	}
	public UserLikeListener userLikeListener;
	public boolean likesLoading = false;
	public void setListener(UserLikeListener listener) {
		if (listener != null) {
			this.userLikeListener = listener;
		}
	}
	/**
	 * Bound to the constructing thread's Looper, which is where refresher will run.
	 */
	final Handler handler = new Handler();
	final Runnable refresher = new UserLikeRefresher(this);
}
