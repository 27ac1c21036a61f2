/*
 * Handles the quick-post panel's actions. Two of them show a long not-approved toast to a
 * logged-in user and a warning alert to anyone else. hideSubFragment opens the review editor for
 * the current place.
 */
package ixlanex.gmc.ddau.place.useradd;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.place.PlaceActionListener;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;
import android.widget.Toast;

final class QuickPostListener implements PlaceActionListener {
	final PlaceUserAddDetailActivity activity;

	QuickPostListener(final PlaceUserAddDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void showSubFragmentIfLoggedIn() {
		if (UserAccountHelper.getInstance(activity.getApplicationContext()).isLoggedIn()) {
			Toast.makeText(activity.getApplicationContext(), PlaceUserAddDetailActivity.NOT_APPROVED_MESSAGE,
					Toast.LENGTH_LONG).show();
		} else {
			DialogHelper.showAlert(
							activity,
							activity.getResources()
									.getString(
											R.string.str_warning));
		}
	}

	@Override
	public void hideSubFragment() {
		// The editor opens with request code 1, so a saved review reloads the list and raises the
		// first total; placeDto must already be loaded.
		activity.openReviewCreate(activity.placeDto);
	}

	@Override
	public void reloadPlaceList() {
		if (UserAccountHelper.getInstance(activity.getApplicationContext()).isLoggedIn()) {
			Toast.makeText(activity.getApplicationContext(), PlaceUserAddDetailActivity.NOT_APPROVED_MESSAGE,
					Toast.LENGTH_LONG).show();
		} else {
			DialogHelper.showAlert(
							activity,
							activity.getResources()
									.getString(
											R.string.str_warning));
		}
	}

}
