/*
 * Applies a loaded page of tips to the tip activity. Offset 0 replaces the list and sets the
 * total. Later offsets append to the list and refresh the fragment with only the new tips. The
 * loading footer is hidden once every counted tip is held.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.bus.listing.TipListener;
import ixlanex.gmc.dto.place.FTipDTO;

final class TipListResultCallback implements TipListener {
	final TipListTipActivity activity;

	TipListResultCallback(TipListTipActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTipLoaded(FTipDTO tipDto) {
		// The loading flag is cleared first, so a later load-more can start.
		activity.tipListLoader.loading = false;
		if (this.activity.offset == 0) {
			activity.loadingView.setVisibility(View.GONE);
			activity.tips = tipDto.getLstItemNewFeed();
			activity.tipListFragment.setTips(activity.tips);

			// The footer decision checks getLstItem, while the list shown comes from
			// getLstItemNewFeed.
			if (tipDto.getLstItem() == null) {
				activity.tipListFragment.removeResultFooter();
			}

			activity.loadedCount = tipDto.getCountAllResult();

			// A short first page caps the total at its size. For example, with a page size of 10
			// and a server count of 30, a first page of 4 gives a total of 4 and hides the footer.
			if (activity.tips.size() < activity.pageSize) {
				activity.loadedCount = activity.tips.size();
			}

			activity.tipListFragment.showResultCount(activity.tips.size(), activity.loadedCount);
			if (activity.tips.size() == activity.loadedCount) {
				activity.tipListFragment.hideLoading();
			}

		} else {
			activity.tips.addAll(tipDto.getLstItemNewFeed());
			activity.tipListFragment.refreshTips(tipDto.getLstItemNewFeed());

			activity.tipListFragment.showResultCount(activity.tips.size(), activity.loadedCount);

			// Uses >= so the footer also hides when the held list overshoots the total.
			if (activity.tips.size() >= activity.loadedCount) {
				activity.tipListFragment.hideLoading();
			}
		}

	}
}
