/*
 * Closes the popup named by popupState when the click-blocking layer under it is tapped.
 */
package ixlanex.gmc.ddau.place.useradd;

import android.view.View;

final class PopupDismissClickListener implements View.OnClickListener {
	final PlaceUserAddDetailActivity activity;

	PopupDismissClickListener(final PlaceUserAddDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v) {
		activity.hidePopup();
	}
}
