/*
 * Shows topics in two alternating row layouts, even positions using theme_item_left and odd ones
 * theme_item_right, so the list recycles each layout separately. getView binds a ThemeHolder per
 * row with the topic name, place count, follower count, a pluralized like label and a square photo
 * loaded through the shared ImageLoader.
 */
package ixlanex.gmc.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import com.nostra13.universalimageloader.core.ImageLoader;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.TopicDTO;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.ScreenUtils;

public final class ThemeAdapter extends BaseAdapter {
	private List<TopicDTO> topics;
	private LayoutInflater inflater;
	private Activity activity;

	public ThemeAdapter(List<TopicDTO> topics, Activity activity) {
		this.topics = topics;
		inflater = LayoutInflater.from(activity);
		this.activity = activity;
	}

	public final TopicDTO getTopic(int position) {
		// A position past the end gives null. A negative position or a null list still throws.
		return position >= topics.size() ? null : topics.get(position);
	}

	@Override
	public final int getViewTypeCount() {
		return 2;
	}

	@Override
	public final int getItemViewType(int position) {
		// Example: position 5 gives type 1, which selects the right layout.
		return position % 2;
	}

	@Override
	public final int getCount() {
		return topics == null ? 0 : topics.size();
	}

	@Override
	public final Object getItem(int position) {
		return getTopic(position);
	}

	@Override
	public final long getItemId(int position) {
		return topics.get(position).getID();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		View view;
		ThemeHolder holder;

		if (convertView == null) {
			holder = new ThemeHolder();
			if (type == 0) {
				view = inflater.inflate(R.layout.theme_item_left, parent, false);
			} else {
				view = inflater.inflate(R.layout.theme_item_right, parent, false);
			}

			holder.image = (ImageView) view.findViewById(R.id.iv_theme_image);
			holder.image.setTag(position);

			holder.titleView = (TextView) view.findViewById(R.id.tv_theme_title);
			holder.titleView.setTag(position);

			holder.placeCountView = (TextView) view.findViewById(R.id.tv_total_place);
			holder.placeCountView.setTag(position);

			holder.likeCountView = (TextView) view.findViewById(R.id.tv_total_like);
			holder.likeCountView.setTag(position);

			holder.likeLabelView = (TextView) view.findViewById(R.id.tv_string_like);

			// Both image sides are set to half the screen width minus 10 dp, after initializing
			// ScreenUtils if needed. For example, with screenWidth 1080 and dpToPx returning 30,
			// the side is 510 px. Any exception is swallowed, leaving the layout's own size.
			try {
				if (ScreenUtils.screenHeight == -1) {
					ScreenUtils.initScreenSize(activity);
				}
				holder.image.getLayoutParams().width = ScreenUtils.screenWidth / 2
								- ScreenUtils.dpToPx(10.0F, activity);
				holder.image.getLayoutParams().height = ScreenUtils.screenWidth / 2
								- ScreenUtils.dpToPx(10.0F, activity);
			} catch (Exception e) {
			}
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ThemeHolder) view.getTag();
		}

		// Tags are reset on each bind because a recycled view still carries the position it was
		// created for.
		holder.image.setTag(position);
		holder.titleView.setTag(position);
		holder.placeCountView.setTag(position);
		holder.likeLabelView.setTag(position);

		if ((Integer) holder.image.getTag() == position) {
			if (getTopic(position).getPhoto() != null) {
				// Reloads only when the holder showed a different link or lost its drawable. A
				// topic without a photo cancels any pending load and clears the image, so a
				// recycled view does not show an earlier topic's photo.
				if (holder.imageUrl == null
								|| !holder.imageUrl.equals(getTopic(position).getPhoto()
												.getMyImageLink())
								|| holder.image.getDrawable() == null) {
					holder.imageUrl = getTopic(position).getPhoto().getMyImageLink();
					ImageLoader.getInstance().displayImage(getTopic(position).getPhoto().getMyImageLink(),
									holder.image, ImageLoaderConfig.squareFadeOptions);
				}
			} else {
				ImageLoader.getInstance().cancelDisplayTask(holder.image);
				holder.image.setImageDrawable(null);
				holder.imageUrl = null;
			}

			holder.titleView.setText(getTopic(position).getName());
			// Counts are joined as text. The like label's wording comes from FormatUtils.pluralize
			// on the follower count.
			holder.placeCountView.setText(getTopic(position).getTotalPlace() + " "
							+ inflater.getContext().getString(R.string.str_places_theme));
			holder.likeCountView.setText(getTopic(position).getTotalFollow() + "");
			holder.likeLabelView.setText(FormatUtils.pluralize(
							getTopic(position).getTotalFollow(), "like"));
		}
		return view;
	}
}
