/*
 * Stores an uploaded photo's id and link in the image slot whose position matches the photo's
 * priority, then refreshes the list and closes the progress dialog.
 */
package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.bus.request2.PhotoUploadListener;
import ixlanex.gmc.dto.PhotoDTO;

final class ImageUploadCallback implements PhotoUploadListener {

	final ReviewCheckImageUploadActivity activity;
	ImageUploadCallback(ReviewCheckImageUploadActivity a) { activity = a; }
	
	@Override
	public final void onPhoto(final PhotoDTO photo) {
		activity.pendingFlag = true;
		// Only the first matching slot is updated; with no match the list still refreshes.
		for (int i = 0; i < activity.imageListFragment.getImages().size(); i++) {
			if (activity.imageListFragment.getImages().get(i).getPosition() == photo.getPriority()) {
				activity.imageListFragment.getImages().get(i).setPhotoId(photo.getID());
				activity.imageListFragment.getImages().get(i).setPath(photo.getImageLink());
				break;
			}
		}
		activity.imageListFragment.rebuildComments();
		activity.progressDialog.dismiss();
	}
}
