/*
 * Tag for place rows: its widgets and section, with sortType written by obtainView and viewType by
 * bindView for PlaceMoreClickListener.
 */
package ixlanex.gmc.ddaunewfeed;

import android.widget.TextView;

import com.jess.ui.TwoWayGridView;

public final class PlaceItemHolder {
    public int sortType;
    public int viewType;
    TextView titleView;
    TextView moreButton;
    TwoWayGridView gridView;

    final PlaceFeedSection owner;

    public PlaceItemHolder(PlaceFeedSection mMain) {
        this.owner = mMain;
    }
}
