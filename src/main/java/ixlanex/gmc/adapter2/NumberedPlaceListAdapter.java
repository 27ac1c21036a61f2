/*
 * Binds place DTOs to list rows whose name is prefixed with a 1-based number, for example "3. " at
 * position 2, followed by the address, food kind, star rating, a review count with a pluralized
 * word and a logo image. Rows are reused through a NumberedPlaceViewHolder kept in each row's tag.
 * The holder also remembers the logo URL it last loaded, so a recycled row starts a new image load
 * only when that URL changes or the logo has no image yet.
 */
package ixlanex.gmc.adapter2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.ScreenUtils;

public final class NumberedPlaceListAdapter extends BaseAdapter {
	
	private List<PlaceBasicDTO> places;
	private LayoutInflater inflater;
	private int layoutRes;
	/**
	 * Overwritten on each getView call and only read during that call.
	 */
	private NumberedPlaceViewHolder holder;
	private Activity activity;
	private int padding;
	
	public NumberedPlaceListAdapter(Activity activity, List<PlaceBasicDTO> places, int padding) {
		this.activity = activity;
		inflater = this.activity.getLayoutInflater();
		this.places = places;
		layoutRes = R.layout.place_item_list;
        this.padding = padding;
	}
	
	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return places == null ? 0 : places.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A convertView whose tag is not a NumberedPlaceViewHolder is not cast; a new row is
		// inflated instead.
		if (convertView != null && convertView.getTag() instanceof NumberedPlaceViewHolder) {
	        holder = (NumberedPlaceViewHolder) convertView.getTag();
		} else {
	        // Inflated with no parent, so layout_* attributes on the row's root are not applied by
	        // LayoutInflater.
	        convertView = inflater.inflate(layoutRes, null);
	        holder = new NumberedPlaceViewHolder();	        
	        holder.nameView = (TextView) convertView.findViewById(R.id.tv_place_name);
	        holder.addressView = (TextView) convertView.findViewById(R.id.tv_place_address);
	        holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rb_rating);
	        holder.reviewCountView = (TextView) convertView.findViewById(R.id.tv_count_review); 
            holder.logo = (ImageView) convertView.findViewById(R.id.iv_place_logo);
            holder.menuView = (TextView) convertView.findViewById(R.id.tv_place_menu);
	        convertView.setTag(holder);
		}
		// number in list
		holder.nameView.setText((position +1) + ". " + places.get(position).getName());
	    holder.addressView.setText(places.get(position).getFullAddress());
	    holder.menuView.setText(places.get(position).getFoodKind());
	    holder.ratingBar.setRating((float)places.get(position).getAvgRating());
	    // Review total followed by the word form FormatUtils.pluralize gives for that total.
	    holder.reviewCountView.setText(places.get(position).getReviewTotal() + " " + FormatUtils.pluralize(places.get(position).getReviewTotal(),"review"));
        // A load starts only when the place has a photo and the holder has no URL, a different
        // URL, or an empty ImageView. For example, a recycled row that already shows URL A, bound
        // again to a place with URL A, keeps its image and skips the reload.
        if(places.get(position).getPlacePhoto()!= null && (holder.photoUrl ==null || !holder.photoUrl.equals(places.get(position).getPlacePhoto()) || holder.logo.getDrawable()==null)) {
            holder.photoUrl = places.get(position).getPlacePhoto();
            ImageLoader.getInstance().displayImage(places.get(position).getPlacePhoto(),holder.logo, ImageLoaderConfig.squareCorner15Options);
        } else if (places.get(position).getPlacePhoto() == null) {
            // With no photo, any pending load for this ImageView is cancelled so a late result
            // cannot fill it, then the image is cleared and the URL forgotten.
            ImageLoader.getInstance().cancelDisplayTask(holder.logo);
            holder.logo.setImageDrawable(null);
            holder.photoUrl = null;
        }

        // set padding on all sides
        convertView.setPadding(ScreenUtils.dpToPx(10, activity), ScreenUtils.dpToPx(10, activity), ScreenUtils.dpToPx(10, activity),
                ScreenUtils.dpToPx(10, activity)); // padding bottom

		return convertView;
	}

}
