/*
 * Binds a list of theme objects to grid cells, each showing a photo, a name and the counts of
 * places and followers. The counts come from JSON in each object's extra info, which is parsed on
 * every bind. Cells are reused through a ThemeViewHolder kept in the view's tag, and the photo is
 * reloaded only when needed.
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
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TopicDetailActivity;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Extra_Theme;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Object;
import ixlanex.gmc.util.ImageLoaderConfig;

public final class ThemeGridAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private int layoutResId;
	/**
	 * Package-visible, so callers in this package can read the items; getCount follows its size.
	 */
	List<DTO_Object> dataList;
	private com.google.gson.Gson gson;
	private Activity activity;

	public ThemeGridAdapter(List<DTO_Object> dataList, Activity activity) {
		this.dataList = dataList;
		this.inflater = LayoutInflater.from(activity);
		this.layoutResId = R.layout.newfeed_item_list_theme;
		this.activity = activity;
		this.gson = new com.google.gson.Gson();
	}

	/**
	 * Ignores a null object; otherwise starts TopicDetailActivity with the object's id under
	 * EXTRA_THEME_ID_INFO.
	 */
	public void openThemeDetail(DTO_Object object) {
		if (object != null) {
			gson.fromJson(object.getExtraInfo(), DTO_Extra_Theme.class);
			Intent i = new Intent(activity, TopicDetailActivity.class);
			i.putExtra("EXTRA_THEME_ID_INFO", object.getObjectID());
			activity.startActivity(i);
		}
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the item in dataList.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ThemeViewHolder holder = null;
		// A new cell gets its views looked up and its click listener attached once; a recycled
		// cell brings its holder back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, parent, false);
			holder = new ThemeViewHolder();
			holder.layout = (LinearLayout) convertView
					.findViewById(R.id.ll_newfeed_item_list_theme);
			holder.image = (ImageView) convertView
					.findViewById(R.id.iv_theme_image);
			holder.name = (TextView) convertView
					.findViewById(R.id.tv_theme_name);
			holder.place = (TextView) convertView
					.findViewById(R.id.tv_num_place);
			holder.follow = (TextView) convertView
					.findViewById(R.id.tv_num_follow);
			// The listener is created with this adapter and stays on the cell when it is recycled.
			holder.layout.setOnClickListener(new ThemeClickListener(this));

		} else {
			holder = (ThemeViewHolder) convertView.getTag();
		}
		convertView.setTag(holder);
		DTO_Object object = dataList.get(position);
		// Extra info must parse to a DTO_Extra_Theme; a null result would make the count labels
		// below throw.
		DTO_Extra_Theme extraTheme = gson.fromJson(
				object.getExtraInfo(), DTO_Extra_Theme.class);
		// Reload the image only when the link changed or nothing is shown yet
		if (object.getPhotoLink() != null) {
			// Example: a recycled cell still showing link A, now bound to link B, reloads; the
			// same link with an image already shown is skipped.
			if (holder.photoLink == null
					|| !holder.photoLink.equals(object.getPhotoLink())
					|| holder.image.getDrawable() == null) {
				holder.photoLink = object.getPhotoLink();
				ImageLoader.getInstance()
						.displayImage(object.getPhotoLink(), holder.image,
								ImageLoaderConfig.squareOptions);
			}
		} else {
			// Cancelling the pending load and clearing the image keeps a recycled cell from
			// showing the previous item's photo.
			holder.photoLink = null;
			ImageLoader.getInstance().cancelDisplayTask(holder.image);
			holder.image.setImageDrawable(null);
		}

		// Updated on every bind, because a recycled cell may now show a different position.
		holder.position = position;
		holder.name.setText(object.getName());
		// The counts are shown with fixed Vietnamese labels appended.
		holder.place.setText(extraTheme.getTotalPlace() + " địa điểm");
		holder.follow.setText(extraTheme.getTotalFollow() + " người theo dõi");

		return convertView;
	}

}
