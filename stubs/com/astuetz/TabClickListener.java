/*
 * Stand-in for PagerSlidingTabStrip (com.astuetz): a tab's click shows that tab's page.
 */
package com.astuetz;

import android.view.View;

final class TabClickListener implements View.OnClickListener {
	final PagerSlidingTabStrip strip;
	final int position;

	TabClickListener(PagerSlidingTabStrip strip, int position) {
		this.strip = strip;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		strip.pager.setCurrentItem(position);
	}
}
