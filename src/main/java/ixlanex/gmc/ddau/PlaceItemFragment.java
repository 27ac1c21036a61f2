/*
 * Fragment that shows one place as a card: name, address, rating, review count, logo and food
 * kind. The place can be given before or after the view exists. setPlace stores it and tries to
 * bind it, and onCreateView binds it again once the views have been found. A tap on the card goes
 * through PlaceItemClickListener to the PlaceSelectionListener.
 */
package ixlanex.gmc.ddau;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.ScreenUtils;

public final class PlaceItemFragment extends Fragment {
	private TextView nameView;
	private TextView addressView;
    private RatingBar ratingBar;
    private TextView reviewCountView;
    private ImageView logoView;
    private TextView menuView;
	PlaceBasicDTO place;
	private View itemView;
	PlaceSelectionListener listener;
	private int padding = 0;
	public static PlaceItemFragment primaryInstance = null;
	public static PlaceItemFragment secondaryInstance = null;
	public static PlaceItemFragment tertiaryInstance = null;


	/**
	 * Needs place and all six views to be set; a null place or a view that is not yet found makes
	 * this throw.
	 */
	private void bindPlace() {
			nameView.setText(place.getName());
			nameView.setPadding(0, ScreenUtils.dpToPx(10.0F, getActivity()), 0, 0);
			addressView.setText(place.getFullAddress());
			ratingBar.setRating((float) place.getAvgRating());
			// The text is the review total, a space, then FormatUtils.pluralize applied to the
			// total and "review".
			reviewCountView.setText(place.getReviewTotal() + " " + FormatUtils.pluralize(place.getReviewTotal(), "review"));
			// When there is no photo link, the logo is left as it was rather than cleared.
			if(place.getPlacePhoto() != null && place.getPlacePhoto().length() > 0){
				Log.d("img", ">>link>>" +place.getPlacePhoto());
				ImageLoader.getInstance().displayImage(place.getPlacePhoto(), logoView, ImageLoaderConfig.squareCorner15Options);
			}
			menuView.setText(place.getFoodKind());
	}
	
	public final void setPlaceListener(PlaceSelectionListener listener) {
		this.listener = listener;
	}
	
	public final void setPlace(PlaceBasicDTO place) {
		this.place = place;
		// Before onCreateView the views are still null, so bindPlace throws. The catch drops that
		// error, and the stored place is bound later in onCreateView.
		try {
			bindPlace();
		} catch (Exception e) {}
	}
	
	@Override
	public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
	  {
	    this.itemView = layoutinflater.inflate(R.layout.place_item_list, null);
	    this.nameView = ((TextView)this.itemView.findViewById(R.id.tv_place_name));
	    this.addressView = ((TextView)this.itemView.findViewById(R.id.tv_place_address));
	    this.ratingBar = ((RatingBar)this.itemView.findViewById(R.id.rb_rating));
	    this.reviewCountView = ((TextView)this.itemView.findViewById(R.id.tv_count_review));
	    this.logoView = ((ImageView)this.itemView.findViewById(R.id.iv_place_logo));
	    this.menuView = ((TextView)this.itemView.findViewById(R.id.tv_place_menu));
		if (place != null) {
				bindPlace();
		}
		this.itemView.setOnClickListener(new PlaceItemClickListener(this));
		// padding starts at 0 and is applied to all four sides of the card.
		this.itemView.setPadding(this.padding, this.padding, this.padding, this.padding);
		
		return itemView;   
	  }
}
