/*
 * The body runs on a thread with its own looper. It resets active, prepares the upload, and
 * creates the request with an UploadCallback attached. It then posts the notification, hands the
 * request to the activity and loops until a callback quits the looper.
 */
package ixlanex.gmc.ddau;

import android.os.Looper;

import ixlanex.gmc.bus.request2.PlacePhotoUploadRequest;

/** This class prepares and starts the photo upload */
final class UploadRunnable implements Runnable {
	final PostImageActivity activity;
	UploadRunnable(PostImageActivity activity) { this.activity = activity; }
	@Override
	public void run() {
		// Looper.prepare throws if this thread already has a looper, so run must execute on a new
		// thread. It also has to come before Looper.loop.
		Looper.prepare();
		activity.active = false;
		PostImageActivity.prepareUpload(activity);
		PlacePhotoUploadRequest uploader = new PlacePhotoUploadRequest(activity);
		uploader.setListener(new UploadCallback(this, uploader));
		activity.notificationManager.notify(activity.currentPage, activity.notificationBuilder.build());
		PostImageActivity.setUploader(activity, uploader);
		Looper.loop();
	}
}
