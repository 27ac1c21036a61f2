package ixlanex.gmc.ddaunewfeed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Tagged on both the row root and its avatar, so a click on either leads to the same holder. Its
 * position indexes the adapter's feed list and is rewritten each time the row is reused.
 */
public final class SharePlaceViewHolder {
    /**
     * put a SharePlaceListAdapter instance here
     */
    final SharePlaceListAdapter adapter;
    //vi tri item newfeed
    public int position;
    //vi tri container
    LinearLayout container;
    LinearLayout contentContainer;
    //vi tri avatar
    ImageView avatar;
    TextView titleView;
    TextView timeView;
    //vi tri full place
    LinearLayout contentLayout;
    //vi tri text share
    TextView shareTextView;
    //vi tri name place
    public TextView nameView;
    //vi tri address place
    public TextView addressView;
    //vi tri number of review place
    public TextView reviewCountView;
    //vitri link to menu place
    public TextView menuView;
    //vi tri rating place
    public RatingBar ratingBar;
    //vi tri logo place
    public ImageView logoView;

    String extraText;

    /**
     * Create a ViewHolder for the adapter.
     *
     * @param d SharePlaceListAdapter
     */
    public SharePlaceViewHolder(SharePlaceListAdapter d) {
        adapter = d;
    }


}
