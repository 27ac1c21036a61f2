package ixlanex.gmc.customview.customviewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Repeats the pages of another adapter many times over, so an InfiniteViewPager can be swiped on
 * past the last page to the first. Page i shows page i % n of the wrapped adapter.
 */
public class PhotoPagerAdapter extends PagerAdapter {
	private static final int LOOPS = 100;
	private final PagerAdapter adapter;

	public PhotoPagerAdapter(PagerAdapter adapter) {
		this.adapter = adapter;
	}

	/** The number of pages of the wrapped adapter. */
	public int getRealCount() {
		return adapter.getCount();
	}

	@Override
	public int getCount() {
		int count = getRealCount();
		// A single page is not repeated.
		return count > 1 ? count * LOOPS : count;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return adapter.instantiateItem(container, position % getRealCount());
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		adapter.destroyItem(container, position % getRealCount(), object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return adapter.isViewFromObject(view, object);
	}
}
