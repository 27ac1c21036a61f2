/*
 * Holds one feed row's child views and the list position the row currently shows.
 * NewFeedAdapter.obtainItemView rewrites the position when it recycles a row, and the click
 * listeners read it from the row's tag.
 */
package ixlanex.gmc.ddaunewfeed;

import android.widget.ImageView;
import android.widget.TextView;

import com.jess.ui.TwoWayGridView;

public final class ViewHolder {


    /**
     * LIST_THEME
     */
    public int position;

    //option button
    ImageView optionButton;

    ImageView avatarImage;

    TextView titleText;

    TextView timeText;

    TwoWayGridView photoGrid;

    @SuppressWarnings("unused")
    final NewFeedAdapter owner;


    /**
     * CONSTRUCTOR
     */
    public ViewHolder(NewFeedAdapter adapter) {
        owner = adapter;
    }
}
