/*
 * Builds the upload result toast from the activity's counter. A counter of 0 shows the failure
 * message. Otherwise the text is the success string, the count and the photos string, for example
 * "… 2 …". Posted to the UI thread by UploadCompleteCallback.
 */
package ixlanex.gmc.ddau;

import android.widget.Toast;

final class UploadResultToast implements Runnable {
	final UploadCompleteCallback parent;
	UploadResultToast(UploadCompleteCallback parent) {
		this.parent = parent;
	}
	@Override
	public void run() {
		String text;
		if(parent.activity.counter == 0) {
			text = parent.activity.getResources().getString(R.string.str_uploaded_photos_unsuccessfully);
		} else {
			text = parent.activity.getResources().getString(R.string.str_uploaded_successfully) + " " + parent.activity.counter + " " + parent.activity.getResources().getString(R.string.str_photos); 
		}
		Toast.makeText(parent.activity.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
	}
}
