/*
 * Handles the end of the upload ticker. If the batch is active, it only stops the uploader.
 * Otherwise it shows the result toast, cancels the notification and quits the current looper. It
 * sets RESULT_OK only when at least one photo was uploaded. Tick progress is ignored.
 */
package ixlanex.gmc.ddau;

import android.app.Activity;
import android.os.Looper;

import ixlanex.gmc.util.TickListener;

final class UploadCompleteCallback implements TickListener {
	final PostImageActivity activity;

	UploadCompleteCallback(PostImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished() {
		if (activity.active) {
			activity.uploader.stop();
		} else {
			activity.runOnUiThread(new UploadResultToast(this));
			activity.notificationManager.cancel(activity.currentPage);
			Looper.myLooper().quit();
			if (activity.counter > 0) {
				activity.setResult(Activity.RESULT_OK);
			}
		}
	}

	@Override
	public void onTick(int progress) {
	}

}
