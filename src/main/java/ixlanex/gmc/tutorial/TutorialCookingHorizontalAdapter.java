/*
 * Shows cooking tutorials as tutorial_cooking_item_list_horizontal cards, each bound with photo,
 * name, difficulty and finish time from the TutorialCookingBasicDTO at that position. Views are
 * looked up once per inflated card and cached in a CookingHorizontalHolder tag. Difficulty text,
 * color and icon all come from CommentTypeManager, and the color is resolved against the
 * activity's Resources kept at construction.
 */
package ixlanex.gmc.tutorial;

import android.app.Activity;
import android.content.res.Resources;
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

public final class TutorialCookingHorizontalAdapter extends BaseAdapter {

	private List<TutorialCookingBasicDTO> items;
	private LayoutInflater inflater;
	private int layoutId;
	private Activity activity;

	/**
	 * Fetched once in the constructor and reused for difficulty colors on every bind.
	 */
	private Resources resources;

	private Gson gson;

	public TutorialCookingHorizontalAdapter(List<TutorialCookingBasicDTO> items, Activity activity) {
		this.items = items;
		inflater = LayoutInflater.from(activity);
		layoutId = R.layout.tutorial_cooking_item_list_horizontal;
		this.activity = activity;
		resources = this.activity.getResources();
		gson = new Gson();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Both getItem and getItemId return the position, not the DTO or a tutorial id.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CookingHorizontalHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(layoutId, parent, false);
			holder = new CookingHorizontalHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.iv_tutorial_image);
			holder.name = (TextView) convertView.findViewById(R.id.tv_tutorial_name);
			holder.level = (TextView) convertView.findViewById(R.id.tv_tutorial_hard_level);
			holder.time = (TextView) convertView.findViewById(R.id.tv_tutorial_detail_time);
			convertView.setTag(holder);
		} else {
			holder = (CookingHorizontalHolder) convertView.getTag();
		}
		// Each bind reads the item again and sets all four cached views, so a recycled card shows
		// nothing from its previous item.
		TutorialCookingBasicDTO item = items.get(position);
		// With no photo link any pending load is cancelled and the recycled image is cleared.
		if (item.getPhotoLink() != null)
			ImageLoader.getInstance().displayImage(item.getPhotoLink(), holder.image, ImageLoaderConfig.squareOptions);
		else {
			ImageLoader.getInstance().cancelDisplayTask(holder.image);
			holder.image.setImageDrawable(null);
		}
		holder.name.setText(item.getName());
		holder.level.setText(CommentTypeManager.getDifficultyName(item.getDifficulty()));
		// Color depends on the difficulty value, resolved through the stored Resources.
		holder.level.setTextColor(CommentTypeManager.getDifficultyColor(item.getDifficulty(), resources));
		holder.level.setCompoundDrawablesWithIntrinsicBounds(
				CommentTypeManager.getDifficultyIcon(item.getDifficulty()), 0, 0, 0);
		// The finish time is shown as the number, a space and the minutes string from resources.
		holder.time.setText(item.getFinishTime() + " "
				+ inflater.getContext().getResources().getString(R.string.str_minutes));
		return convertView;
	}

}
