/*
 * Tag for review rows: its widgets and section, with viewType written by obtainView and sortType
 * by bindView for ReviewMoreClickListener.
 */
package ixlanex.gmc.ddaunewfeed;

import android.widget.TextView;

import com.jess.ui.TwoWayGridView;

public final class ReviewItemHolder {
    public int viewType;
    public int sortType;
    TextView titleView;
    TextView moreButton;
    TwoWayGridView gridView;

    final ReviewFeedSection owner;

    public ReviewItemHolder(ReviewFeedSection mMain) {
        this.owner = mMain;
    }
}
