/*
 * Shows related places as a swipeable pager with a circle indicator and a title that reports taps.
 * The host supplies places and a RelatedPlaceCallback before the view is built. Each page fragment
 * reports place taps through RelatedPlaceSelectCallback to onPlaceClicked, and the title reports
 * to onMoreClicked.
 */
package ixlanex.gmc.ddau.place;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.PlaceBasicDTO;

public final class PlaceRelatedFragment extends Fragment {
    /**
     * Read by RelatedPlacePagerAdapter; null yields an empty pager.
     */
    public List<PlaceBasicDTO> places;
    /**
     * May stay null; both click paths check it before calling.
     */
    RelatedPlaceCallback listener;
    private View rootView;
    private ViewPager pager;
    private CirclePageIndicator indicator;
    private TextView titleView;
    private int height;

    public PlaceRelatedFragment() {
    }

    public final void setListener(RelatedPlaceCallback relatedplacecallback) {
        listener = relatedplacecallback;
    }

    public final void setPlaces(List<PlaceBasicDTO> list) {
        places = list;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if (listener != null) {
            RelatedPlaceCallback callback = listener;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        // Inflated without a parent, so the layout params of the XML root are not applied.
        rootView = layoutinflater.inflate(R.layout.place_list_related_fragment,null);
        titleView = (TextView)rootView.findViewById(R.id.tv_title_restaurant_related);
        indicator = (CirclePageIndicator)rootView.findViewById(R.id.indicator);
        pager = (ViewPager)rootView.findViewById(R.id.pager);
        // Uses the child fragment manager, so page fragments belong to this fragment.
        RelatedPlacePagerAdapter relatedplacepageradapter = new RelatedPlacePagerAdapter(this, getChildFragmentManager());
        pager.setAdapter(relatedplacepageradapter);
        indicator.setViewPager(pager);
        // ARGB colour for the selected dot: red with alpha 0xdd, so slightly translucent.
        indicator.setFillColor(0xddff0000);
        // Measured with no size limits to record the view's natural height.
        rootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        height = rootView.getMeasuredHeight();
        titleView.setOnClickListener(new RelatedTitleClickListener(this));
        return rootView;
    }
}
