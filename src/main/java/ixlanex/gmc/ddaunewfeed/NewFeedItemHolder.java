/*
 * Holds one feed row's name and view-more labels, item grid and position number, together with the
 * NewFeedSectionBase that made it.
 */
package ixlanex.gmc.ddaunewfeed;

import android.widget.TextView;

import com.jess.ui.TwoWayGridView;

public final class NewFeedItemHolder {
    public int position;
    TextView tvName;
    TextView tvViewMore;
    TwoWayGridView gvItems;

    final NewFeedSectionBase owner;

    public NewFeedItemHolder(NewFeedSectionBase mMain) {
        this.owner = mMain;
    }
}
