package ixlanex.gmc.ddau.place.fromuser;

import android.util.Log;

import ixlanex.gmc.ddau.ImageCommentFragment;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.bus.request2.ReviewListener;
import ixlanex.gmc.util.DialogHelper;

/**
 * Handles the server's answer to saving the review and decides which follow-up steps still have to
 * run.
 */
final class ReviewSaveCallback implements ReviewListener {
	final ReviewCreate_EditReviewActivity activity;

	ReviewSaveCallback(
			ReviewCreate_EditReviewActivity reviewCreate_EditReviewActivity) {
		activity = reviewCreate_EditReviewActivity;
	}

	@Override
	public void onResult(DoResultDTO dto) {
		
		Log.e("Before: first/second", "--rs: " + dto.getResult());

		// A failed save stops here. Progress goes away and the server message is shown under a
		// warning title.
		if(!dto.getResult()){
			activity.progressDialog.dismiss();
			DialogHelper.showMessageDialog(activity, activity.getResources().getString(R.string.str_warning), dto.getMessage());
			
			return;
		}
		
		activity.reviewResult = dto;
		// From here on the reply carries the editor's reviewId, and retryReview later receives
		// that id.
		dto.setId(activity.reviewId);
		// Saving the text counts as 20 of the 100 progress steps.
		activity.progress = 20;
		activity.progressDialog.setProgress(activity.progress);

		Log.e("Before: first/second",
				"---size: " + activity.imageFragment.countNewImages());
		if (activity.imageFragment.countNewImages() > 0 ||
				!activity.otherInfoFragment.getWifiNameEdit().getText().toString().equals("") &&
		        !activity.otherInfoFragment.getWifiPassEdit().getText().toString().equals("")
		        ||ImageCommentFragment.images.size()-activity.imageFragment.countNewImages()>0){
			// Wi-Fi info is sent only when both name and password are filled in
			if (!activity.otherInfoFragment.getWifiNameEdit().getText().toString().equals("")
					&& !activity.otherInfoFragment.getWifiPassEdit().getText().toString().equals("")) {
				activity.textDone = false;
				activity.saveUserShareInfo(dto);
			}
			Log.e("Before: first/second",
					"--size: " + activity.imageFragment.countNewImages());
			// Kept on the activity so later upload steps can reach the save result.
			activity.lastResult = dto;

			// Cleared before the image step, so the text-share callback alone cannot finish.
			activity.imagesDone = false;
			// Images go to uploadPhotos. With none, progress jumps to 100 and the review finishes
			// at once.
			if (ImageCommentFragment.images.size() > 0) {
				activity.uploadPhotos(dto);
			}else {
				activity.progress = 100;
				activity.progressDialog.setProgress(activity.progress);
				activity.retryReview(dto.getId());
			}
		} else {
			activity.imagesDone = false;

			// Same image step as above; Wi-Fi is not submitted on this path.
			if (ImageCommentFragment.images.size() > 0) {

				activity.uploadPhotos(dto);
			} else {
				activity.progress = 100;
				activity.progressDialog.setProgress(activity.progress);
				activity.retryReview(dto.getId());
			}
		}
	}
}
