/*
 * Caches the views of one feed row together with the position it was last bound to. NewfeedAdapter
 * reads that position back from the play icon's tag when the icon is tapped.
 */
package ixlanex.gmc.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class NewfeedViewHolder {
    final NewfeedAdapter adapter;
    int position;
    ImageView avatar;
    ImageView playIcon;
    TextView fromName;
    TextView time;
    TextView description;
    TextView descriptionUrl;
    ImageView picture;
    TextView attachmentTitle;
    TextView caption;
    LinearLayout likeLayout;
    TextView likeCount;
    TextView shareCount;
    TextView commentCount;
    
    NewfeedViewHolder(NewfeedAdapter adapter) {
        this.adapter = adapter;
    }
}
