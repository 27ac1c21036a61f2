/*
 * Runs after each photo upload finishes. It counts the photo, moves the notification progress
 * forward and updates the activity's uploader. Once the count equals the number of selected
 * images, or active is already set, it finishes the batch. It sets progress to 100, shows the
 * success toast and notifies any ConfigHolder callback. It also cancels the notification, quits
 * this thread's looper and sets RESULT_OK.
 */
package ixlanex.gmc.ddau;

import android.app.Activity;
import android.os.Looper;

import ixlanex.gmc.bus.request2.PhotoListener;
import ixlanex.gmc.bus.request2.PlacePhotoUploadRequest;
import ixlanex.gmc.util.ConfigHolder;

final class UploadCallback implements PhotoListener {
	final UploadRunnable task;
	private final PlacePhotoUploadRequest uploadTask;
	
	UploadCallback(
			UploadRunnable task, 
			PlacePhotoUploadRequest uploadTask
			)
	{
		this.task = task;
		this.uploadTask = uploadTask;
	}
	
	@Override
	public void onComplete() {
		task.activity.counter = task.activity.counter + 1;
		// Each photo adds 90/(n+1) with integer division. For example, with 3 images each step
		// adds 22, so progress reaches 66 before it is set to 100.
		task.activity.uploadedCount = task.activity.uploadedCount + 90/(task.activity.selectedImages.size() + 1);
		task.activity.notificationBuilder.setProgress(100, task.activity.uploadedCount, false);
		task.activity.notificationManager.notify(task.activity.currentPage, task.activity.notificationBuilder.build());
		task.activity.uploadIndex = task.activity.uploadIndex + 1;
		
		PostImageActivity.setUploader(task.activity, uploadTask);
		
		if (task.activity.counter == task.activity.selectedImages.size()) {
			task.activity.active = true;
		}
		if (task.activity.active) {
			task.activity.uploadedCount = 100;
			task.activity.notificationBuilder.setContentText("Upload complete").setProgress(0, 0, false);
			task.activity.runOnUiThread(new UploadSuccessToast(this));
			ConfigHolder configHolder = ConfigHolder.getInstance();
			if (configHolder.callback != null) {
				configHolder.callback.onReady();
			}
			task.activity.notificationManager.cancel(task.activity.currentPage);
			// myLooper is the calling thread's looper. When that thread is the one prepared by
			// UploadRunnable, quitting ends its Looper.loop.
			Looper.myLooper().quit();
			task.activity.setResult(Activity.RESULT_OK);
		}
	}

}
