/*
 * Runs when the upload tick listener finishes. For an image upload whose photo arrived, it starts
 * the follow-up request; otherwise it closes the progress dialog and shows an upload-failed or
 * connection-timeout message.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.TickListener;

final class ImageUploadResultCallback implements TickListener {

	final ReviewCheckImageUploadActivity activity;
	private final UploadKind uploadType;
	ImageUploadResultCallback(ReviewCheckImageUploadActivity a, final UploadKind type) { activity = a; uploadType = type; }
	
	@Override
	public final void onFinished() {
		if (uploadType == UploadKind.IMAGE) {
			// The photo upload callback sets pendingFlag when a photo comes back.
			if (activity.pendingFlag) {
				activity.httpRequest.start();
			} else {
				activity.progressDialog.dismiss();
				DialogHelper.showMessageDialog(activity,"Thông báo", "Upload ảnh thất bại!");
			}
		} else {
			activity.progressDialog.dismiss();
			DialogHelper.showMessageDialog(activity,"Thông báo", "Kết nối quá hạn. Vui lòng kiểm tra kết nối internet!");
		}
	}
	
	@Override
	public final void onTick(int count) { }
}
