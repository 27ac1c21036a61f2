/*
 * Runs off the main thread to get a messaging token for the splash screen. It creates the
 * GoogleCloudMessaging client only if none exists and registers it with
 * AppInfoBuilder.projectNumber. On success it stores the token and sets the progress interval to
 * 25. On IOException it stores "fail" instead and leaves the interval unchanged. The task returns
 * null.
 */
package ixlanex.gmc.ddau;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

import ixlanex.gmc.util.AppInfoBuilder;

final class GcmTokenTask extends AsyncTask {
	final SplashScreenActivity activity;
	GcmTokenTask(SplashScreenActivity activity) {
		this.activity = activity;
	}
	@Override
	protected Object doInBackground(Object... params) {
		try {
			if(activity.googleClient == null) {
				activity.googleClient = com.google.android.gms.gcm.GoogleCloudMessaging.getInstance(activity);
			}
			activity.deviceToken = activity.googleClient.register(AppInfoBuilder.projectNumber);
			activity.progressController.setInterval(25);
			Log.d("gcmtoken", "Token received");
		} catch (IOException ex) {
			activity.deviceToken = "fail";
			Log.d("gcmtoken", "Error :" + ex.getMessage());
		}
		return null;
	}
}
