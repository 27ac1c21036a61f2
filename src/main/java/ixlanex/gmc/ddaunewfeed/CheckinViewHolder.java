/*
 * Row holder stored as a check-in view's tag: it keeps the row's list position and its child
 * views, looked up once when the row is inflated.
 */
package ixlanex.gmc.ddaunewfeed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public final class CheckinViewHolder {
  public int position;
  public LinearLayout itemLayout;
  public LinearLayout titleLayout;
  public TextView titleText;
  public TextView timeText;
  public ImageView logoImage;
  public TextView placeNameText;
  public RatingBar ratingBar;
  public TextView addressText;
  final CheckinItemAdapter adapter;

  public CheckinViewHolder(CheckinItemAdapter mThis) {
    adapter = mThis;
  }
}
