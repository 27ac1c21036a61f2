/*
 * Builds one PlaceItemFragment per related place for PlaceRelatedFragment's pager, and wires each
 * page's selection to that fragment's listener.
 */
package ixlanex.gmc.ddau.place;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import ixlanex.gmc.ddau.PlaceItemFragment;

final class RelatedPlacePagerAdapter extends FragmentStatePagerAdapter implements com.astuetz.PagerSlidingTabStrip.IconTabProvider {
    final PlaceRelatedFragment fragment;

    public RelatedPlacePagerAdapter(PlaceRelatedFragment placerelatedfragment, FragmentManager fragmentmanager) {
        // FragmentStatePagerAdapter keeps only nearby pages as fragments and saves the state of
        // the others, so getItem may run again for the same page.
        super(fragmentmanager);
        fragment = placerelatedfragment;
    }

    @Override
    public final int getCount() {
        return fragment.places != null ? fragment.places.size() : 0;
    }

    @Override
    public final Fragment getItem(int i) {
        PlaceItemFragment placeitemfragment = new PlaceItemFragment();
        placeitemfragment.setPlaceListener(new RelatedPlaceSelectCallback(this));
        // The page position indexes places directly, so getCount and this lookup must read the
        // same list.
        placeitemfragment.setPlace(fragment.places.get(i));
        return placeitemfragment;
    }

    @Override
    public final int getPageIconResId(int i) {
        // Pages have no icons or titles: 0 and an empty string for every page.
        return 0;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return "";
    }
}
