package ixlanex.gmc.customview.customviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager for a PhotoPagerAdapter: setCurrentItem takes a real page index and opens that page
 * in the middle of the repeated pages, so there is room to swipe both ways. Page change
 * listeners get the repeated page numbers; the real index is the number modulo the real count.
 */
public class InfiniteViewPager extends ViewPager {

	public InfiniteViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setCurrentItem(int item) {
		if (getAdapter() instanceof PhotoPagerAdapter) {
			int count = ((PhotoPagerAdapter) getAdapter()).getRealCount();
			if (count > 1) {
				int middle = getAdapter().getCount() / 2;
				super.setCurrentItem(middle - middle % count + item % count, false);
				return;
			}
		}
		super.setCurrentItem(item);
	}
}
