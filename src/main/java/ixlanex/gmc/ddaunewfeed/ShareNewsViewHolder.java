package ixlanex.gmc.ddaunewfeed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stored as the row view's tag. getItemView reads position from it to decide whether the view is
 * off-screen and may be reused.
 */
public final class ShareNewsViewHolder {
    /**
     * put a ShareNewsListAdapter instance here
     */
    final ShareNewsListAdapter adapter;
    /**
     * Rewritten on each reuse, so it names the item currently shown.
     */
    public int position;
    LinearLayout container;


    LinearLayout contentContainer;

    String extraText;

    /**
     * avatar
     */
    ImageView avatar;
    TextView titleView;
    /**
     * user write
     */
    TextView shareTextView;
    /**
     * photo of news
     */
    ImageView newsPhoto;
    /**
     * title of news
     */
    TextView newsTitle;
    /**
     * time of news
     */
    TextView newsTime;

    /**
     * Create a ViewHolder for the adapter.
     *
     * @param d ShareNewsListAdapter
     */
    public ShareNewsViewHolder(ShareNewsListAdapter d) {
        adapter = d;
    }


}
