/*
 * Closes the total popup and opens PlaceDetailImageActivity for the current placeId.
 */
package ixlanex.gmc.ddau.place;

import android.content.Intent;
import android.view.View;

final class ImageClickListener implements View.OnClickListener {
	final PlaceDetailActivity activity;
	ImageClickListener(PlaceDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Errors from either step are ignored, so a failed launch still leaves the popup closed.
		try {
			activity.hideTotalPopup();
			Intent placeImages = new Intent(
					activity,
					PlaceDetailImageActivity.class);
			placeImages.putExtra("EXTRA_PLACE_ID",
					activity.placeId);
			activity.startActivity(placeImages);
		} catch (Exception e) {
		}
	}
}
