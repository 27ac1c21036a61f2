/*
 * Keeps the photo counter text in step with the selected pager page; scroll events themselves are
 * ignored.
 */
package ixlanex.gmc.ddau.place;

import android.support.v4.view.ViewPager;

final class PagerPageChangeListener implements ViewPager.OnPageChangeListener {
    final PlaceDetailFragment fragment;

    PagerPageChangeListener(PlaceDetailFragment placedetailfragment) {
        super();
        fragment = placedetailfragment;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public final void onPageSelected(int i) {
        // Shows a one-based position over the total, wrapping with the modulo: with three photos,
        // page 1 gives 1 % 3 + 1, so 2/3. Photos must be non-empty.
        fragment.photoCountText.setText((new StringBuilder(String.valueOf(i % fragment.photos.size() + 1))).append("/").append(fragment.photos.size()).toString());
    }
}
