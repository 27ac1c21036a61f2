/*
 * When a photo is picked, logs its id, path and position, shows a progress dialog, clears the
 * activity's pendingFlag, starts an IMAGE upload and then passes the photo to uploadImage.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.util.Log;

import ixlanex.gmc.ddau.CommentSelectionListener;
import ixlanex.gmc.ddau.ImageItem;

final class UploadImageListener implements CommentSelectionListener {
	final ReviewCheckImageUploadActivity activity;
	UploadImageListener(ReviewCheckImageUploadActivity activity) {
		this.activity = activity; 
	}
	@Override
	public final void onSelected(ImageItem photo) {
		Log.e("itemComment", photo.getPhotoId() + "/" + photo.getPath() + "/" + photo + "/" + photo.getPosition());
		activity.showProgress("Upload ảnh", "Đang xử lý");
		activity.pendingFlag=false;
		activity.startUpload(UploadKind.IMAGE);
		activity.uploadImage(photo);
	}
}
