/*
 * Caches one talk row's child views for NewFeedTalkViewBinder. position is the item index the row
 * shows; obtainView rewrites it on reuse and compares it with the visible range.
 */
package ixlanex.gmc.ddaunewfeed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TalkItemHolder {
    public LinearLayout itemLayout;
    public LinearLayout titleLayout;
    public TextView titleText;
    public ImageView avatar;
    public TextView nameText;
    public TextView timeText;
    public ImageView optionButton;
    public TextView contentText;
    public TextView commentCountText;
    public int position;
    final NewFeedTalkViewBinder owner;

    public TalkItemHolder(NewFeedTalkViewBinder binder) {
        owner = binder;
    }

}
