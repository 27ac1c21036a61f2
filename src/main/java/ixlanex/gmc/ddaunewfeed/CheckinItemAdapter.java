/*
 * Creates and recycles row views for one feed item kind, keeping every view it inflates in a list.
 * getView returns a cached view whose holder position lies outside the ListView's visible range,
 * after pointing that holder at the requested position. Otherwise it inflates a new row, fills a
 * CheckinViewHolder with the row's child views, tags the row with it and caches it. No data is
 * bound here; rows only get their lookups done.
 */
package ixlanex.gmc.ddaunewfeed;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.ddau.R;

public final class CheckinItemAdapter {
  private List<View> views;
  private Activity activity;
  private LayoutInflater inflater;
  private ListView listView;
  private NewFeedListAdapter feedSource;
  public Gson gson;

  public CheckinItemAdapter(ListView listView, LayoutInflater inflater, Activity activity,
      NewFeedListAdapter feedSource) {
    this.activity = activity;
    this.inflater = inflater;
    this.listView = listView;
    this.feedSource = feedSource;
    gson = new Gson();
  }

  public View getView(int position) {
    // The cache list is created lazily; an empty list is replaced too, which loses nothing.
    if (views == null || views.size() == 0) {
      views = new ArrayList<View>();
    }

    // Reuse a cached view whose position has scrolled out of the visible range
    for (View view : views) {
      ListView list = listView;
      int firstVisiblePosition = list.getFirstVisiblePosition();

      CheckinViewHolder holder = (CheckinViewHolder) view.getTag();
      // A view without a holder counts as sitting at the first visible position, so it is seen as
      // on screen and not reused.
      int viewPosition = firstVisiblePosition;

      if (holder != null) {
        viewPosition = holder.position;
      }

      // Example: with rows 5–9 visible, a cached view at 2 is reused for the requested position,
      // while one at 7 is skipped.
      if (viewPosition < list.getFirstVisiblePosition() || viewPosition > list.getLastVisiblePosition()) {
        holder.position = position;
        view.setTag(holder);

        return view;
      }
    }

    Log.i("getitem", ">>>>>>>>>>>>LIST_UNKNOW>>>" + views.size());
    View convertView = new View(activity);
    convertView = inflater.inflate(R.layout.newfeed_item_unknow, null);
    // Each miss adds one row to the cache, and nothing in this class removes rows from it.
    views.add(convertView);

    CheckinViewHolder holder = new CheckinViewHolder(this);
    holder.position = position;
    holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_newfeed_item_checkin);
    holder.titleLayout =
        (LinearLayout) convertView.findViewById(R.id.ll_newfeed_item_checkin_title);
    holder.titleText = (TextView) convertView.findViewById(R.id.tv_newfeed_item_checkin_title);
    holder.timeText = (TextView) convertView.findViewById(R.id.tv_time_create);
    holder.placeNameText = (TextView) convertView.findViewById(R.id.tv_place_name);
    holder.addressText = (TextView) convertView.findViewById(R.id.tv_place_address);
    holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rb_rating);
    holder.logoImage = (ImageView) convertView.findViewById(R.id.iv_place_logo);
    convertView.setTag(holder);
    return convertView;
  }
}
