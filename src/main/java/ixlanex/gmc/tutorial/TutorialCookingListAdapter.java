/*
 * Lists cooking tutorials as tutorial_cooking_item_list_vetical rows showing photo, name,
 * difficulty and finish time. Each row's views are cached in a CookingListHolder tag that also
 * records the last position bound, and rows whose recorded position is 0 are inflated anew instead
 * of reused. Unlike the horizontal adapter, this one uses a fixed red for the difficulty label and
 * sets padding in raw pixels.
 */
package ixlanex.gmc.tutorial;

import android.app.Activity;
import android.graphics.Color;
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

public final class TutorialCookingListAdapter extends BaseAdapter {

	/**
	 * May be null, in which case getCount reports 0.
	 */
	private List<TutorialCookingBasicDTO> items;
	private LayoutInflater inflater;
	private int layoutId;

	public TutorialCookingListAdapter(List<TutorialCookingBasicDTO> items, Activity activity) {
		this.items = items;
		inflater = LayoutInflater.from(activity);
		layoutId = R.layout.tutorial_cooking_item_list_vetical;
		new Gson();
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
		CookingListHolder holder = null;
		// a row that last showed position 0 is inflated anew instead of reused
		if (convertView == null || ((CookingListHolder) convertView.getTag()).position == 0) {
			// A new holder's position stays at its default 0 until it is set at the end of this
			// call.
			convertView = inflater.inflate(layoutId, parent, false);
			holder = new CookingListHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.iv_tutorial_image);
			holder.name = (TextView) convertView.findViewById(R.id.tv_tutorial_name);
			holder.level = (TextView) convertView.findViewById(R.id.tv_tutorial_hard_level);
			holder.time = (TextView) convertView.findViewById(R.id.tv_tutorial_detail_time);
			convertView.setTag(holder);
		} else {
			holder = (CookingListHolder) convertView.getTag();
		}
		TutorialCookingBasicDTO item = items.get(position);
		// Rows with no photo link skip the image call and clear the image view, so it does not keep
		// whatever it showed before.
		if (item.getPhotoLink() != null)
			ImageLoader.getInstance().displayImage(item.getPhotoLink(), holder.image, ImageLoaderConfig.squareOptions);
		else {
			ImageLoader.getInstance().cancelDisplayTask(holder.image);
			holder.image.setImageDrawable(null);
		}
		holder.name.setText(item.getName());
		holder.level.setText(CommentTypeManager.getDifficultyName(item.getDifficulty()));
		// The color is fixed red here; only the difficulty name and icon vary with difficulty.
		holder.level.setTextColor(Color.RED);
		holder.level.setCompoundDrawablesWithIntrinsicBounds(
				CommentTypeManager.getDifficultyIcon(item.getDifficulty()), 0, 0, 0);
		holder.time.setText(item.getFinishTime() + " "
				+ inflater.getContext().getResources().getString(R.string.str_minutes));
		// Recorded after binding, so a later getView that recycles this row can tell which
		// position it showed.
		holder.position = position;
		// These are raw pixels, not dp: 10 left and right, 20 top and bottom, so the spacing
		// varies with screen density.
		convertView.setPadding(10, 20, 10, 20);
		return convertView;
	}
}
