/*
 * Tag for tip rows: its widgets and section, with viewType written by obtainView and sortType by
 * bindView for TipMoreClickListener.
 */
package ixlanex.gmc.ddaunewfeed;

import android.widget.TextView;

import com.jess.ui.TwoWayGridView;

public final class TipItemHolder {
    public int viewType;
    int sortType;
    TextView titleView;
    TextView moreButton;
    TwoWayGridView gridView;

    final TipFeedSection owner;

    public TipItemHolder(TipFeedSection mMain) {
        this.owner = mMain;
    }
}
