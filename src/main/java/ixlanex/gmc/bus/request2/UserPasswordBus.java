/*
 * Sends a password change for a user to the update-password endpoint and routes the answer to a
 * UserPasswordListener. updatePassword packs the user id, old and new passwords and key into a
 * UserProfilePassDTO, serialises it with Gson and posts it with a UserPasswordCallback. The
 * callback decodes the reply into result and posts deliverer on handler, which calls the listener.
 */
package ixlanex.gmc.bus.request2;

import android.content.Context;
import android.os.Handler;

import com.a.a.c.a.c;
import com.a.a.c.a_2;
import com.a.a.c.r;
import com.google.gson.Gson;

import ixlanex.gmc.bus.BaseService;
import ixlanex.gmc.bus.dto.UserProfilePassDTO;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.ApiEndpoints;

public final class UserPasswordBus extends BaseService {

	public UserPasswordBus(Context context) {
		super(context);
	}
	
	/**
	 * Created with the Looper of the constructing thread, which is where passwordListener is later
	 * called.
	 */
	final Handler handler = new Handler();

	public UserPasswordListener passwordListener;

	public final void setListener(final UserPasswordListener listener) {
		// A null listener is ignored, leaving any earlier listener in place.
		if (listener != null) {
			this.passwordListener = listener;
		}
	}

	/**
	 * The callback also receives the user id and both passwords, so it can rebuild the request if
	 * the key is refused.
	 */
	public final void updatePassword(final int userId, final String oldPass, final String newPass, final String key) {
		
		UserProfilePassDTO userProfilePassDTO = new UserProfilePassDTO();
		userProfilePassDTO.UserID = userId;
		userProfilePassDTO.OldPass = oldPass;
		userProfilePassDTO.NewPass = newPass;
		userProfilePassDTO.Key = key;
	
		String apseUrl = ApiEndpoints.getBaseUrl()
				+ ApiEndpoints.getUpdateUserPassword();

		Gson jsonMapper = new Gson();
		c mapper = new c(jsonMapper.toJson(userProfilePassDTO));

		r myPost = new r(apseUrl);

		myPost.a(mapper);

		// With no connection the request is dropped without a callback being created.
		if (this.checkInternet()) {
			a_2.a().a(myPost, new UserPasswordCallback(this, userId, oldPass, newPass));
		}
	}
	
	DoResultDTO result;

	final Runnable deliverer = new UserPasswordDeliverer(this);

}
