/*
 * On each scroll of the main view, moves the background image up by the scroll offset, so an
 * offset of 150 puts it at -150, and passes the offset to onScrolled.
 */
package ixlanex.gmc.ddau.place.useradd;

import android.view.ViewTreeObserver;

final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
	final PlaceUserAddDetailActivity activity;

	ScrollChangeListener(final PlaceUserAddDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onScrollChanged() {
		final int y = activity.mainScroll.getScrollY();
		activity.backgroundImage.setY(-y);
		activity.onScrolled(y);
	}
}
