/*
 * Lists cooking tutorials, drawing the first with a distinct header layout and the rest with the
 * vertical row layout. Position 0 always returns the single view kept in the public header field,
 * while other positions inflate or recycle ordinary rows. Both kinds carry a CookingHeaderHolder
 * tag whose position field marks the header with 0. bindItem fills the photo, name, difficulty
 * name, color and icon from CommentTypeManager, and the finish time in minutes for either kind.
 */
package ixlanex.gmc.tutorial;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.gson.Gson;

import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.TutorialCookingBasicDTO;
import ixlanex.gmc.util.CommentTypeManager;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.ScreenUtils;

public final class TutorialCookingHeaderAdapter extends BaseAdapter {

	/**
	 * Created on the first getView for position 0 and reused for it afterwards; public, so other
	 * code can read it.
	 */
	public View header;
	private List<TutorialCookingBasicDTO> items;
	private LayoutInflater inflater;
	private int layoutId;
	private Activity activity;

	private Gson gson;

	public TutorialCookingHeaderAdapter(List<TutorialCookingBasicDTO> items, Activity activity) {
		this.items = items;
		inflater = LayoutInflater.from(activity);
		layoutId = R.layout.tutorial_cooking_item_list_vetical;
		this.activity = activity;
		gson = new Gson();
	}

	/**
	 * Fills the holder from the item at position. When the link is null, any pending load is
	 * cancelled and both the image and the cached link are cleared.
	 */
	private void bindItem(CookingHeaderHolder holder, final int position) {
		TutorialCookingBasicDTO item = items.get(position);
		// reload the photo only when the link changed or the image is missing
		if (item.getPhotoLink() != null
				&& (holder.photoLink == null || !holder.photoLink.equals(item.getPhotoLink()) || holder.image
						.getDrawable() == null)) {
			holder.photoLink = item.getPhotoLink();
			ImageLoader.getInstance().displayImage(item.getPhotoLink(), holder.image, ImageLoaderConfig.squareFadeOptions);
		} else if (item.getPhotoLink() == null) {
			ImageLoader.getInstance().cancelDisplayTask(holder.image);
			holder.photoLink = null;
			holder.image.setImageDrawable(null);
		}
		holder.name.setText(item.getName());
		holder.level.setText(CommentTypeManager.getDifficultyName(item.getDifficulty()));
		// The difficulty color is resolved with the activity's resources, and its icon is placed
		// as the left compound drawable.
		holder.level.setTextColor(CommentTypeManager.getDifficultyColor(item.getDifficulty(),
				activity.getResources()));
		holder.level.setCompoundDrawablesWithIntrinsicBounds(
				CommentTypeManager.getDifficultyIcon(item.getDifficulty()), 0, 0, 0);
		// The finish time is shown as the number, a space and the localized minutes string.
		holder.time.setText(item.getFinishTime() + " "
				+ inflater.getContext().getResources().getString(R.string.str_minutes));
	}

	/**
	 * Both the header layout and the row layout must contain these four ids, because bindItem uses
	 * every field.
	 */
	private static void findViews(CookingHeaderHolder holder, View convertView) {
		holder.image = (ImageView) convertView.findViewById(R.id.iv_tutorial_image);
		holder.name = (TextView) convertView.findViewById(R.id.tv_tutorial_name);
		holder.level = (TextView) convertView.findViewById(R.id.tv_tutorial_hard_level);
		holder.time = (TextView) convertView.findViewById(R.id.tv_tutorial_detail_time);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the DTO.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (position == 0) {
			// the first item always uses the single cached header view
			CookingHeaderHolder holder = null;
			if (header == null) {
				header = inflater.inflate(R.layout.tutorial_cooking_item_list_vetical_header, parent, false);
				holder = new CookingHeaderHolder();
				findViews(holder, header);
				header.setTag(holder);
			} else {
				holder = (CookingHeaderHolder) header.getTag();
			}
			// A position of 0 marks this holder as the header's.
			holder.position = 0;
			bindItem(holder, position);
			return header;

		} else {
			CookingHeaderHolder holder = null;
			// A recycled view whose holder says 0 is the header view, whose layout differs, so a
			// fresh row is inflated instead of binding over it.
			if (convertView == null || ((CookingHeaderHolder) convertView.getTag()).position == 0) {
				convertView = inflater.inflate(layoutId, parent, false);
				holder = new CookingHeaderHolder();
				findViews(holder, convertView);
				convertView.setTag(holder);
			} else {
				holder = (CookingHeaderHolder) convertView.getTag();
			}
			bindItem(holder, position);

			// Set after binding, and in this branch never to 0, so only the header's holder
			// carries 0.
			holder.position = position;
			// Ordinary rows get 10dp padding on each side; the header view keeps its layout's own
			// padding.
			convertView.setPadding(ScreenUtils.dpToPx(10, activity), ScreenUtils.dpToPx(10, activity),
					ScreenUtils.dpToPx(10, activity), ScreenUtils.dpToPx(10, activity));
			return convertView;
		}
	}

}
