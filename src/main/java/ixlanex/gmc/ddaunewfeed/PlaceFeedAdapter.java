/*
 * Supplies list rows for places, each showing a photo, a name, an average rating and an address.
 * getView follows the convertView pattern. A new row is inflated, its views are cached in a
 * ReviewListViewHolder, and its container gets a PlaceFeedItemClickListener. A recycled row reuses
 * its holder and its listener. The rating and address come from each place's extra-info JSON,
 * parsed with Gson. openPlaceDetail starts PlaceDetailActivity for a place id.
 */
package ixlanex.gmc.ddaunewfeed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.place.PlaceDetailActivity;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Extra_Place;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Object;
import ixlanex.gmc.util.ImageLoaderConfig;

public final class PlaceFeedAdapter extends BaseAdapter {
    /**
     * Package-private backing list, stored as the reference passed in; getCount and getView read
     * it directly.
     */
    List<DTO_Object> items;
    private Activity activity;
    private LayoutInflater inflater;
    private int layoutRes;
    private Gson gson;

    public PlaceFeedAdapter(List<DTO_Object> items, Activity activity) {
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
        this.layoutRes = R.layout.newfeed_item_list_place;

        this.activity = activity;
        this.gson = new Gson();
    }

    public final void openPlaceDetail(int placeID) {
        Intent intent = new Intent(activity, PlaceDetailActivity.class);
        intent.putExtra("EXTRA_PLACE_ID", placeID);
        activity.startActivity(intent);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself, not the DTO_Object.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int pos, View convertView, ViewGroup parent) {
        final ReviewListViewHolder viewHolder;
        // Only a freshly inflated row gets a click listener; a recycled row keeps the one it got
        // when it was inflated.
        if (convertView == null) {
            convertView = inflater.inflate(layoutRes, parent, false);

            viewHolder = new ReviewListViewHolder();
            viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_newfeed_item_list_place);
            viewHolder.placeImage = (ImageView) convertView.findViewById(R.id.iv_place_image);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_place_name);
            viewHolder.ratingBar = (RatingBar) convertView.findViewById(R.id.rb_rating);
            viewHolder.addressText = (TextView) convertView.findViewById(R.id.tv_place_address);

            viewHolder.itemLayout.setOnClickListener(new PlaceFeedItemClickListener(this));
        } else {

            viewHolder = (ReviewListViewHolder) convertView.getTag();
        }

        convertView.setTag(viewHolder);
        DTO_Object place = items.get(pos);
        // Parsed on every bind; its average rating and full address fill the last two views.
        DTO_Extra_Place extraPlace = gson.fromJson(place.getExtraInfo(), DTO_Extra_Place.class);


        // Rows with no photo link have their image cleared. A load starts only for a
        // new URL or an empty image view.
        if (place.getPhotoLink() != null && (viewHolder.imageUrl == null || !viewHolder.imageUrl.equals(place.getPhotoLink()) || viewHolder.placeImage.getDrawable() == null)) {
            // The URL is recorded before the load, so a later bind of this row with the same URL
            // and a drawn image skips the request.
            viewHolder.imageUrl = place.getPhotoLink();
            ImageLoader.getInstance().displayImage(place.getPhotoLink(), viewHolder.placeImage, ImageLoaderConfig.squareOptions);
        } else if (place.getPhotoLink() == null) {
            // Cancels any load still pending for this recycled ImageView, so an earlier place's
            // photo cannot appear after the image is cleared.
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.placeImage);
            viewHolder.imageUrl = null;
            viewHolder.placeImage.setImageDrawable(null);
        }

        // The row's current index, refreshed on each bind because rows are recycled.
        viewHolder.position = pos;
        viewHolder.nameText.setText(place.getName());
        viewHolder.ratingBar.setRating(extraPlace.getAvgRating());
        viewHolder.addressText.setText(extraPlace.getFullAddress());

        return convertView;
    }
}
