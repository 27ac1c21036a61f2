/*
 * List adapter for review items. Each DTO_Object carries a photo link and an extra-info JSON
 * string with the text, average rating and place. getView reuses the views passed back by the list
 * through a tagged holder. Each row's click listener finds its item through the holder's position
 * and calls openReviewDetail.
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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.gson.Gson;

import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.place.fromuser.ReviewDetailActivity;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Extra_List_Review;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Object;
import ixlanex.gmc.util.ImageLoaderConfig;

public final class ReviewListAdapter extends BaseAdapter {

	private Activity activity;

	private LayoutInflater inflater;
	/**
	 * Fixed to the review row layout in the constructor.
	 */
	private int layoutResId;

	List<DTO_Object> items;
	/**
	 * Package-visible so that ReviewItemClickListener can parse extra info with the same instance.
	 */
	Gson gson;

	public ReviewListAdapter(List<DTO_Object> items, Activity parent) {
		this.items = items;
		this.inflater = LayoutInflater.from(parent);
		this.layoutResId = R.layout.newfeed_item_list_review;
		
		this.activity = parent;
		this.gson = new Gson();
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		// Returns the position itself, boxed, not the DTO.
		return i;
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ReviewItemViewHolder holder;

		if (convertView == null) {
			// Inflated against the parent without attaching, so the row's layout parameters come
			// from the list.
			convertView = inflater.inflate(layoutResId, parent, false);

			holder = new ReviewItemViewHolder();
			holder.reviewImage = (ImageView) convertView.findViewById(R.id.iv_review_image);
			holder.reviewText = (TextView) convertView.findViewById(R.id.tv_review);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rb_rating);
			holder.placeNameText = (TextView) convertView.findViewById(R.id.tv_place_name);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.ll_newfeed_item_list_review);
			// Set only once, when the row is created. The listener finds the item through the
			// holder position that every bind refreshes.
			holder.layout.setOnClickListener(new ReviewItemClickListener(this));
			
		} else {
			holder = (ReviewItemViewHolder) convertView.getTag();
		}
		// Runs on both branches, so the tag always carries the holder.
		convertView.setTag(holder);

		DTO_Object item = items.get(position);

		DTO_Extra_List_Review extraInfo = gson.fromJson(item.getExtraInfo(), DTO_Extra_List_Review.class);

		// An image is loaded only when the link differs from the one the holder last loaded, or
		// when the image view is empty. For example, rebinding a row to the same URL "a.jpg" with
		// its drawable still set skips the load.
		if (item.getPhotoLink() != null
				&& (holder.photoLink == null || !holder.photoLink.equals(item.getPhotoLink()) || holder.reviewImage
						.getDrawable() == null)) {
			holder.photoLink = item.getPhotoLink();
			ImageLoader.getInstance().displayImage(item.getPhotoLink(), holder.reviewImage, ImageLoaderConfig.squareOptions);
		} else if (item.getPhotoLink() == null) {
			// With no photo link, a pending load is cancelled so it cannot later fill a row reused
			// for another item.
			ImageLoader.getInstance().cancelDisplayTask(holder.reviewImage);
			holder.photoLink = null;
			holder.reviewImage.setImageDrawable(null);
		}

		// Must be refreshed on every bind, because the click listener reads it to pick the item.
		holder.position = position;
		
		holder.reviewText.setText(extraInfo.getText());
		holder.ratingBar.setRating(extraInfo.getAvgRating());
		holder.placeNameText.setText(extraInfo.getPlaceBasicInfo().Name);

		

		return convertView;
	}

	/**
	 * open review detail
	 * 
	 * @param _id review id
	 * @param placename name of the reviewed place
	 */
	public final void openReviewDetail(int _id, String placename) {
		Intent intent = new Intent(activity, ReviewDetailActivity.class);
		intent.putExtra("EXTRA_REVIEW_ID", _id);
		intent.putExtra("EXTRA_PLACE_NAME", placename);
		// Sent as -1 on this path.
		intent.putExtra("EXTRA_REVIEW_FRIEND_WRITE_TOTAL", -1);
		activity.startActivity(intent);
	}
}
