/*
 * Tag for topic rows: its widgets and section, with viewType written by obtainView and sortType by
 * bindView for TopicMoreClickListener.
 */
package ixlanex.gmc.ddaunewfeed;

import android.widget.TextView;

import com.jess.ui.TwoWayGridView;

public final class TopicItemHolder {
    public int viewType;
    int sortType;
    TextView titleView;
    TextView moreButton;
    TwoWayGridView gridView;

    final TopicFeedSection owner;

    public TopicItemHolder(TopicFeedSection mMain) {
        this.owner = mMain;
    }

}
