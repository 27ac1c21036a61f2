package ixlanex.gmc.ddau.place.useradd;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.place.PlaceDetailListener;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

/**
 * Listener for the detail screen of a user-added place. Every retry action only shows
 * NOT_APPROVED_MESSAGE, and most other callbacks are deliberately empty.
 */
final class PlaceUserAddDetailListener implements PlaceDetailListener {

	final PlaceUserAddDetailActivity activity;

	PlaceUserAddDetailListener(final PlaceUserAddDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelectionCleared() {
		// Do nothing
	}

	@Override
	public void onSearchChanged(String search) {
		// Do nothing
	}

	@Override
	public void onDefaultSelected() {
		// Do nothing
	}

	@Override
	public void onDismiss() {
		// Do nothing
	}

	@Override
	public void onRetryLoad() {
		activity.showMessage(PlaceUserAddDetailActivity.NOT_APPROVED_MESSAGE);
	}

	@Override
	public void onRetryCheck() {
		activity.showMessage(PlaceUserAddDetailActivity.NOT_APPROVED_MESSAGE);
	}

	@Override
	public void onReset() {
	}

	@Override
	public void onClear() {
	}

	@Override
	public void onRetrySubmit() {
		activity.showMessage(PlaceUserAddDetailActivity.NOT_APPROVED_MESSAGE);
	}

	@Override
	public void onAddPlace() {
		final int userId = UserAccountHelper.getInstance(
				activity.getApplicationContext()).userId;
		// A userId of -1 means nobody is logged in, so review creation is refused with an alert.
		if (userId == -1) {
			DialogHelper
					.showAlert(
							activity,
							activity.getResources()
									.getString(
											R.string.str_you_need_logging_in_to_use_this_function));
		} else {
			activity.openReviewCreate(activity.placeDto);
		}
	}

	@Override
	public void onHideInfo() {

	}

	@Override
	public void onAddBasicInfo() {
		// showReviews takes a list, so the single basic-info entry is wrapped in a one-element
		// list.
		final List mPlaceDTOs = new ArrayList();
		mPlaceDTOs.add(activity.placeDto.getBasicInfo());
		activity.showReviews(mPlaceDTOs);
	
	}

	@Override
	public void onShowMap() {

	}

	@Override
	public void onClose() {

	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onRetryUpload() {
		activity.showMessage(PlaceUserAddDetailActivity.NOT_APPROVED_MESSAGE);
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

}
