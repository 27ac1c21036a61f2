package ixlanex.gmc.ddau.place;

import android.view.View;

/**
 * Calls loadPlaceReviews with 2 on every click. The clicked view is ignored, so one instance can
 * serve several views.
 */
final class PlaceTabTwoClickListener implements View.OnClickListener {

	/** The activity. */
	final PlaceDetailActivity activity;

	/**
	 * Instantiates a new place tab two click listener.
	 * 
	 * @param activity
	 *            the activity
	 */
	PlaceTabTwoClickListener(PlaceDetailActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		activity.loadPlaceReviews(2);
	}

}
