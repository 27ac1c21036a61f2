/*
 * Sends edited user profile data to the update-user-info endpoint and notifies a
 * UserUpdateListener. updateUser wraps the user and key in a UserProfileKeyDTO, serialises it with
 * Gson and posts it with a UserUpdateCallback. The callback stores the decoded DoResultDTO in
 * result and posts deliverer on handler, which calls onDone.
 */
package ixlanex.gmc.bus.request2;

import android.content.Context;
import android.os.Handler;

import com.a.a.c.a.c;
import com.a.a.c.a_2;
import com.a.a.c.r;
import com.google.gson.Gson;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.bus.dto.UserProfileKeyDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.dto.UserUpdateDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class UserUpdateBus extends BaseService {

	public UserUpdateBus(Context context) {
		super(context);
	}
	
	/**
	 * Tied to the Looper of the thread that builds the bus, so onDone runs on that thread.
	 */
	final Handler handler = new Handler();

	public UserUpdateListener userUpdateListener;

	public final void setListener(final UserUpdateListener listener) {
		// Null is ignored, so this method cannot clear the current listener.
		if (listener != null) {
			this.userUpdateListener = listener;
		}
	}

	public final void updateUser(final UserUpdateDTO user, final String key) {
		
		UserProfileKeyDTO userProfileKeyDTO = new UserProfileKeyDTO();
		userProfileKeyDTO.user = user;
		userProfileKeyDTO.Key = key;
		
		String apiUrl = ApiEndpoints.getBaseUrl()
				+ ApiEndpoints.getUpdateUserInfo();

		Gson jsonMapper = new Gson();
		c mapper = new c(jsonMapper.toJson(userProfileKeyDTO));

		r myPost = new r(apiUrl);

		myPost.a(mapper);

		// Without a connection the request is never sent and no callback is created.
		if (this.checkInternet()) {
			a_2.a().a(myPost, new UserUpdateCallback(this, user));
		}
	}
	
	DoResultDTO result;

	final Runnable deliverer = new UserUpdateDeliverer(this);

}
