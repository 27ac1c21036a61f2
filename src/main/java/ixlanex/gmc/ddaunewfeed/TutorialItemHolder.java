/*
 * Tag for tutorial rows: its widgets and section, with viewType written by obtainView and sortType
 * by bindView for TutorialMoreClickListener.
 */
package ixlanex.gmc.ddaunewfeed;

import android.widget.TextView;

import com.jess.ui.TwoWayGridView;

public final class TutorialItemHolder {
    public int viewType;
    int sortType;
    TextView titleView;
    TextView moreButton;
    TwoWayGridView gridView;

    final TutorialFeedSection owner;

    public TutorialItemHolder(TutorialFeedSection mMain) {
        this.owner = mMain;
    }
}
