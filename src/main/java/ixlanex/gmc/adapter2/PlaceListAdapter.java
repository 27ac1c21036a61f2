/*
 * Lists check-in places, with each row showing a logo, name, rating, address, food kind, check-in
 * date and review count. setPlaces replaces the list and addPlaces appends to it, and each then
 * calls notifyDataSetChanged so the list view rebinds. getView recycles rows through
 * PlaceViewHolder and loads logos with ImageLoader using ImageLoaderConfig.squareCorner15Options.
 */
package ixlanex.gmc.adapter2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.TimeZone;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.PlaceDTO;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;

public final class PlaceListAdapter extends BaseAdapter {

    /**
     * Starts with no list, so getCount is 0 until setPlaces is called.
     */
    public PlaceListAdapter(Activity context) {
        places = null;
        activity = context;
    }

    public final PlaceDTO getPlace(int i) {
        return places.get(i);
    }

    /**
     * The previous list is emptied before it is replaced, so it must be one the adapter owns and
     * one that supports clear.
     */
    public final void setPlaces(List<PlaceDTO> list) {
        if (places != null && places.size() > 0) {
            places.clear();
        }
        places = list;
        notifyDataSetChanged();
    }

    /**
     * Needs a list installed by setPlaces that supports addAll; with no list set, this throws
     * NullPointerException.
     */
    public final void addPlaces(List<PlaceDTO> places2) {
        places.addAll(places2);
        notifyDataSetChanged();
    }

    public final int getCount() {
        return places == null ? 0 : places.size();
    }

    public final Object getItem(int i) {
        return getPlace(i);
    }

    public final long getItemId(int i) {
        // Uses the place's own ID rather than its position.
        return (places.get(i)).getID();
    }

    public final View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        final PlaceViewHolder holder;
        if (convertView == null) {
            view = activity.getLayoutInflater().inflate(R.layout.item_checkin, parent, false);
            holder = new PlaceViewHolder((byte) 0);

            holder.logo = ((ImageView) view.findViewById(R.id.iv_place_logo));
            holder.logo.setTag(Integer.valueOf(position));

            holder.nameView = ((TextView) view.findViewById(R.id.tv_place_name));
            holder.nameView.setTag(Integer.valueOf(position));

            holder.reviewCountView = ((TextView) view.findViewById(R.id.tv_count_review));
            holder.reviewCountView.setTag(Integer.valueOf(position));

            holder.ratingBar = ((RatingBar) view.findViewById(R.id.rb_rating));
            holder.ratingBar.setTag(Integer.valueOf(position));

            holder.addressView = ((TextView) view.findViewById(R.id.tv_place_address));
            holder.addressView.setTag(Integer.valueOf(position));

            holder.menuView = ((TextView) view.findViewById(R.id.tv_place_menu));
            holder.menuView.setTag(Integer.valueOf(position));

            holder.approvedView = ((TextView) view.findViewById(R.id.tv_place_approved));
            holder.approvedView.setTag(Integer.valueOf(position));

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (PlaceViewHolder) convertView.getTag();
        }
        
        // Recycled rows still carry the previous position in their tags, so all seven tags are
        // reset on each bind.
        holder.logo.setTag(Integer.valueOf(position));
        holder.nameView.setTag(Integer.valueOf(position));
        holder.reviewCountView.setTag(Integer.valueOf(position));
        holder.ratingBar.setTag(Integer.valueOf(position));
        holder.addressView.setTag(Integer.valueOf(position));
        holder.menuView.setTag(Integer.valueOf(position));
        holder.approvedView.setTag(Integer.valueOf(position));

        if (((Integer) holder.logo.getTag()).intValue() == position) {

            // The logo is reloaded only when its URL changed or the view holds no drawable, which
            // avoids a reload when the same row is rebound.
            if (holder.placePhotoUrl == null || !holder.placePhotoUrl.equals(getPlace(position).getPlacePhoto())
                    || holder.logo.getDrawable() == null) {
                holder.placePhotoUrl = getPlace(position).getPlacePhoto();
                ImageLoader.getInstance().displayImage(getPlace(position).getPlacePhoto(), holder.logo,
                        ImageLoaderConfig.squareCorner15Options);
            }
            
            // The approved view is made visible on each bind and shows the check-in date. The date
            // is converted with FormatUtils.parseJsonDate and formatted as dd/MM/yyyy in the
            // device's default time zone.
            holder.approvedView.setVisibility(View.VISIBLE);
            holder.approvedView.setText(FormatUtils.formatTimestamp(
                    FormatUtils.parseJsonDate(getPlace(position).getCheckinDate()), "dd/MM/yyyy", 
                    Boolean.valueOf(false), TimeZone.getDefault()));
            holder.nameView.setText(getPlace(position).getName());
            // The average rating is narrowed to float for the RatingBar.
            holder.ratingBar.setRating((float) getPlace(position).getAvgRating());
            holder.addressView.setText(getPlace(position).getFullAddress());
            // getFoodKind must not be null. An empty value clears the menu text.
            if (!getPlace(position).getFoodKind().equals("")) {
                holder.menuView.setText(getPlace(position).getFoodKind());
            } else {
                holder.menuView.setText("");
            }
            
            // For a total of 3, the text is "3 " followed by whatever FormatUtils.pluralize
            // returns for 3 and "review".
            holder.reviewCountView.setText(String.valueOf(getPlace(position).getReviewTotal()) + " " 
                    + FormatUtils.pluralize(getPlace(position).getReviewTotal(), "review"));
        }

        return view;
    }

    private List<PlaceDTO> places;
    private Activity activity;
}
