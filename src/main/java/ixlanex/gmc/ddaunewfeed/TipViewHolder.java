/*
 * Holder stored as a tip row's tag and on its clickable children, keeping the row position and
 * child views.
 */
package ixlanex.gmc.ddaunewfeed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TipViewHolder {
  public int position;
  public LinearLayout itemLayout;
  public LinearLayout titleLayout;
  public TextView titleText;
  public ImageView avatarImage;
  public TextView nameText;
  public TextView timeText;
  public ImageView optionButton;
  public ImageView tipImage;
  public TextView tipContent;
  LinearLayout likeLayout;
  TextView likeText;
  TextView commentLabel;
  TextView likeCount;
  TextView commentCount;
  public LinearLayout complimentLayout;
  public ImageView complimentIcon;
  public TextView complimentType;
  public TextView complimentText;
  /**
   * Null until bindFeed first fills this holder; after that it holds the parsed tip and its id,
   * which clicks and likes use.
   */
  TipHolderData tipHolder;
  final NewFeedTipAdapter adapter;

  public TipViewHolder(NewFeedTipAdapter mThis) {
    adapter = mThis;
  }
}
