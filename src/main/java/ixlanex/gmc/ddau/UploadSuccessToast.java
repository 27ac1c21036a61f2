/*
 * Shows the "photos uploaded successfully" toast with the application context. UploadCallback
 * posts it to the UI thread once the batch is done.
 */
package ixlanex.gmc.ddau;

import android.widget.Toast;

final class UploadSuccessToast implements Runnable {
	final UploadCallback parent;
	UploadSuccessToast(UploadCallback parent) {
		this.parent = parent;
	}
	@Override
	public void run() {
		Toast.makeText(
				parent.task.activity.getApplicationContext(), 
				parent.task.activity.getResources().getString(R.string.str_uploaded_photos_successfully), 
				Toast.LENGTH_SHORT
				).show();
	}
}
