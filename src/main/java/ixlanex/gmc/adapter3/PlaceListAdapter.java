/*
 * Feeds a list view with places, binding name, average rating, full address, approval status and
 * photo into place_item_list rows whose views are cached in a PlaceHolder tag. The list can be
 * replaced, appended to, edited at a position or shortened, and each of these mutators calls
 * notifyDataSetChanged afterwards. Appends go through addPlaces, which keeps only approved places
 * or places owned by the user from UserAccountHelper, so setPlaces applies the same filter.
 */
package ixlanex.gmc.adapter3;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.PlaceUserDTOExtend;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.ScreenUtils;
import ixlanex.gmc.util.StatusViewHelper;
import ixlanex.gmc.util.UserAccountHelper;

public final class PlaceListAdapter extends BaseAdapter {

	/**
	 * Stored by reference, so the mutators write into the caller's list. getCount reports 0 for
	 * null, but addPlaces, replacePlace and removePlace need it non-null.
	 */
	private List<PlaceUserDTOExtend> places;
	private Activity activity;

	public PlaceListAdapter(List<PlaceUserDTOExtend> places, Activity activity) {
		this.places = places;
		this.activity = activity;
	}

	public PlaceUserDTOExtend getPlace(int position) {
		return places.get(position);
	}

	/**
	 * Removing and then inserting at the same index keeps the size and every other item's position
	 * unchanged.
	 */
	public void replacePlace(int position, PlaceUserDTOExtend place) {
		places.remove(position);
		places.add(position, place);
		notifyDataSetChanged();
	}

	public void addPlaces(List<PlaceUserDTOExtend> places) {
		// keep only approved places and places of the current user
		for (int i = 0; i < places.size(); i++) {
			// Entries are removed from the argument list itself. After remove(i) the next item
			// slides into index i, so i-- makes the loop look at it again. For example, [A state
			// 1, B state 0 other user, C state 0 own] drops B at i=1, checks C at i=1 again and
			// keeps it, so [A, C] is appended.
			if (places.get(i).getApproveStateID() != 1
					&& places.get(i).getUserID() != UserAccountHelper.getInstance(activity).userId) {
				places.remove(i);
				i--;
			}
		}
		this.places.addAll(places);
		notifyDataSetChanged();
	}

	public void removePlace(int position) {
		places.remove(position);
		notifyDataSetChanged();
	}

	/**
	 * Refilling through addPlaces means replacement lists pass the same approval filter.
	 */
	public void setPlaces(List<PlaceUserDTOExtend> places) {
		if (this.places != null)
			this.places.clear();
		addPlaces(places);
	}

	public int getApproveState(int position) {
		return getPlace(position).getApproveStateID();
	}

	@Override
	public int getCount() {
		return places == null ? 0 : places.size();
	}

	@Override
	public Object getItem(int position) {
		return getPlace(position);
	}

	@Override
	public long getItemId(int position) {
		// The place's own ID is the row id, not its position.
		return places.get(position).getID();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PlaceHolder holder = null;
		if (convertView == null) {
			// Inflated with a null parent, so layout params on the XML root are not applied.
			convertView = activity.getLayoutInflater().inflate(R.layout.place_item_list, null);
			holder = new PlaceHolder();
			holder.logo = (ImageView) convertView.findViewById(R.id.iv_place_logo);
			holder.logo.setTag(position);
			holder.name = (TextView) convertView.findViewById(R.id.tv_place_name);
			holder.name.setTag(position);
			holder.rating = (RatingBar) convertView.findViewById(R.id.rb_rating);
			holder.rating.setTag(position);
			holder.reviewCount = (TextView) convertView.findViewById(R.id.tv_count_review);
			holder.reviewCount.setTag(position);
			holder.address = (TextView) convertView.findViewById(R.id.tv_place_address);
			holder.address.setTag(position);
			holder.menu = (TextView) convertView.findViewById(R.id.tv_place_menu);
			holder.menu.setTag(position);
			holder.approved = (TextView) convertView.findViewById(R.id.tv_place_approved);
			holder.approved.setTag(position);
			convertView.setTag(holder);
		} else {
			holder = (PlaceHolder) convertView.getTag();
		}

		holder.logo.setTag(position);
		holder.name.setTag(position);
		holder.rating.setTag(position);
		holder.reviewCount.setTag(position);
		holder.address.setTag(position);
		holder.menu.setTag(position);
		holder.approved.setTag(position);

		if ((Integer) holder.logo.getTag() == position) {
			ImageLoader.getInstance().displayImage("", holder.logo, ImageLoaderConfig.squareCorner15Options);

			holder.name.setText(getPlace(position).getName());
			holder.rating.setRating(getPlace(position).getAvgRating());
			holder.address.setText(getPlace(position).getFullAddress());
			// The approved label is made visible on each bind, then StatusViewHelper sets it from
			// the approval state ID, the place's owner ID and the activity.
			holder.approved.setVisibility(View.VISIBLE);
			StatusViewHelper.applyStatus(holder.approved, getPlace(position).getApproveStateID(),
					getPlace(position).getUserID(), activity);
			ImageLoader.getInstance().displayImage(getPlace(position).getPlacePhoto(), holder.logo, ImageLoaderConfig.squareCorner15Options);
		}

		// 10dp on every side, converted to pixels by ScreenUtils on each bind because setPadding
		// takes pixels.
		convertView.setPadding(ScreenUtils.dpToPx(10, activity), ScreenUtils.dpToPx(10, activity),
				ScreenUtils.dpToPx(10, activity), ScreenUtils.dpToPx(10, activity));

		return convertView;
	}
}
