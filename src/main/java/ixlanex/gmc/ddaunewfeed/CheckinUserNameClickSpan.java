/*
 * A click span built with a profile id. A click asks the owning check-in adapter to open that
 * user's detail.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

import ixlanex.gmc.customview.IdClickListener;

final class CheckinUserNameClickSpan extends IdClickListener {
	final CheckinFeedAdapter outer;

	CheckinUserNameClickSpan(CheckinFeedAdapter adapter, int profileId) {
		super(profileId);
		this.outer = adapter;
	}

	@Override
	public void onClick(View widget) {
		outer.openUserDetail(id);
	}
}
