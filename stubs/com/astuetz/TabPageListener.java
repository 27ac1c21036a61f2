/*
 * Stand-in for PagerSlidingTabStrip (com.astuetz): follows the bound pager, moving the strip's
 * indicator and telling the strip's listener of each selected page.
 */
package com.astuetz;

import android.support.v4.view.ViewPager;

final class TabPageListener implements ViewPager.OnPageChangeListener {
	final PagerSlidingTabStrip strip;

	TabPageListener(PagerSlidingTabStrip strip) {
		this.strip = strip;
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		strip.currentPosition = position;
		strip.currentOffset = positionOffset;
		strip.invalidate();
	}

	@Override
	public final void onPageSelected(int position) {
		strip.select(position);
		if (strip.pageListener != null) {
			strip.pageListener.a(position);
		}
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}
}
