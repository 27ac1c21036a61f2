/*
 * Handles the server reply to inserting a device token. Only a successful result does anything. It
 * saves the token and the id the server returned to the helper's private preferences and to its
 * in-memory fields. If the user is logged in, it then sends the helper's request with the current
 * secure key.
 */
package ixlanex.gmc.ddau;

import android.content.Context;
import android.content.SharedPreferences;

import ixlanex.gmc.bus.request2.InsertTokenListener;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

final class SavePreferenceCallback implements InsertTokenListener {
	final SplashScreenActivity activity;
	private final String path;
	SavePreferenceCallback(SplashScreenActivity activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	@Override
	public void onResult(DoResultDTO result) {
		if(result.getResult()) {
			UserAccountHelper helper = UserAccountHelper.getInstance(activity.getApplicationContext());
			int id = result.getId();
			try {
				// Any exception while writing is swallowed, so the logged-in check below still
				// runs.
				SharedPreferences.Editor editor = helper.context.getSharedPreferences(helper.prefsName, Context.MODE_PRIVATE).edit();
				editor.putString(helper.deviceTokenKey, this.path);
				editor.putInt(helper.deviceTokenIdKey, id);
				// The helper's fields are updated together with the preferences, so its readers
				// see the new token without reading preferences again.
				helper.deviceToken = this.path;
				helper.deviceTokenId = id;
				// commit writes the edits synchronously on the calling thread.
				editor.commit();
			} catch (Exception e) {}
			UserAccountHelper userAccountHelper = 
				UserAccountHelper.getInstance(activity.getApplicationContext());
			if(userAccountHelper.isLoggedIn()) {
				UserAccountHelper.getInstance(activity.getApplicationContext())
					.sendRequest(
						AppManager.getOrCreate(activity.getApplicationContext())
							.getSecureKey(),
						activity
						);
	
			}
		}				
	}
}
