/*
 * Loads one user by id by building the query and sending it with a UserInfoResponseHandler via
 * a_2.a().a. That handler stores user and posts refresher.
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

public final class UserInfoLoader extends BaseService {
	FUserBasicDTO user;
	public UserInfoLoader(Context context) {
		super(context);
	}
	/**
	 * A userId of 42 yields ...UserID=42&Key=, and request appends the key later.
	 */
	public void loadUserInfo(int userId, String key) {
		this.userInfoLoading = true;
		StringBuilder sb = new StringBuilder();
		sb.append(ApiEndpoints.getBaseUrl())
	      .append(ApiEndpoints.getUserListUserSentRequestFriends())
	      .append("UserID=").append(userId).append("&")
	      .append("Key=");
		this.request(sb.toString(), key);
	}
	public void request(final String url, final String key) {
        Log.d("mapi", url);
        
        // When offline, a Toast is the only feedback and no listener hears of it.
        if (!this.checkInternet())
        {
            Toast.makeText(this.context, "Can't connect Internet", Toast.LENGTH_LONG).show();
            return;
        }else{
        	com.a.a.c.a_2.a().a(new s(url+key, "GET"), new UserInfoResponseHandler(this, url));
        }
	}
	public UserInfoListener userInfoListener;
	public boolean userInfoLoading = false;
	/**
	 * Passing null keeps the current listener.
	 */
	public void setListener(UserInfoListener listener) {
		if (listener != null) {
			this.userInfoListener = listener;
		}
	}
	/**
	 * Tied to the constructing thread's Looper, so refresher runs on that thread.
	 */
	final Handler handler = new Handler();
	final Runnable refresher = new UserInfoRefresher(this);
}
