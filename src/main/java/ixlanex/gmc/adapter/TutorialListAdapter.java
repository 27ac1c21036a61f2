/*
 * Lists cooking tutorials with name, picture, difficulty name and finish time, reusing recycled
 * rows through TutorialViewHolder. setTutorials replaces the list and addTutorials appends to it,
 * and each triggers a redraw. A row skips the picture load when it already shows the same link, so
 * scrolling back to it does not reload the image. Every row gets 10 dp of padding on all sides
 * after binding.
 */
package ixlanex.gmc.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import com.nostra13.universalimageloader.core.ImageLoader;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.TutorialCookingBasicDTO;
import ixlanex.gmc.util.CommentTypeManager;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.ScreenUtils;

public final class TutorialListAdapter extends BaseAdapter {
	private Activity activity;

	/**
	 * Stays null until setTutorials is called; getCount treats null as empty.
	 */
	private List<TutorialCookingBasicDTO> tutorials = null;

	public TutorialListAdapter(Activity activity) {
		this.activity = activity;
	}

	private TutorialCookingBasicDTO getTutorial(int id) {
		return tutorials.get(id);
	}

	public void setTutorials(List<TutorialCookingBasicDTO> tutorials) {
		// Clears the previous list in place before swapping in the new one, so code still holding
		// the old list sees it empty.
		if (this.tutorials != null && this.tutorials.size() > 0) {
			this.tutorials.clear();
		}

		this.tutorials = tutorials;
		this.notifyDataSetChanged();
	}

	public void addTutorials(List<TutorialCookingBasicDTO> tutorials) {
		// setTutorials must have run first, since tutorials starts out null.
		this.tutorials.addAll(tutorials);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.tutorials == null ? 0 : this.tutorials.size();
	}

	@Override
	public Object getItem(int position) {
		return getTutorial(position);
	}

	@Override
	public long getItemId(int position) {
		// Row IDs are the tutorials' own IDs, not positions.
		return this.tutorials.get(position).getID();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TutorialViewHolder holder;
		View rowView = convertView;

		if (rowView == null) {
			rowView = activity.getLayoutInflater().inflate(
					R.layout.tutorial_cooking_item_list_vetical, parent, false);

			holder = new TutorialViewHolder(TutorialListAdapter.this);
			holder.nameView = (TextView) rowView
					.findViewById(R.id.tv_tutorial_name);
			holder.imageView = (ImageView) rowView
					.findViewById(R.id.iv_tutorial_image);
			holder.hardLevelView = (TextView) rowView
					.findViewById(R.id.tv_tutorial_hard_level);
			holder.detailTimeView = (TextView) rowView
					.findViewById(R.id.tv_tutorial_detail_time);

			rowView.setTag(holder);
		} else {
			holder = (TutorialViewHolder) rowView.getTag();
		}

		// Tags are refreshed to the current position on each bind, recycled rows included.
		holder.nameView.setTag(position);
		holder.imageView.setTag(position);
		holder.hardLevelView.setTag(position);
		holder.detailTimeView.setTag(position);

		if (((Integer) holder.nameView.getTag()) == position) {
			// The name, difficulty name and finish time are set on every bind. The time text is
			// the finish time, a space, then the minutes string, so 45 becomes 45 followed by that
			// word.
			holder.nameView.setText(getTutorial(position).getName());
			// Example: a row reused from a tutorial with another photo link fails the equals check
			// and loads the new link. The same link with a drawable present skips the load.
			if (holder.photoLink == null
					|| !holder.photoLink.equals(getTutorial(position)
							.getPhotoLink()) || holder.imageView.getDrawable() == null) {
				holder.photoLink = getTutorial(position).getPhotoLink();
				ImageLoader.getInstance().displayImage(getTutorial(position).getPhotoLink(),
						holder.imageView,
						ImageLoaderConfig.squareOptions);
			}
			// hard level
			holder.hardLevelView
					.setText(CommentTypeManager.getDifficultyName(getTutorial(position)
							.getDifficulty()));
			// time
			holder.detailTimeView
					.setText(getTutorial(position).getFinishTime() + " "
							+ activity.getResources().getString(R.string.str_minutes));
		}

		// dpToPx converts 10 dp to pixels for this screen. The padding is applied on every bind,
		// recycled rows included.
		rowView.setPadding(ScreenUtils.dpToPx(10.0F, activity), ScreenUtils.dpToPx(10.0F, activity), ScreenUtils.dpToPx(10.0F, activity), ScreenUtils.dpToPx(10.0F, activity));

		return rowView;
	}
}
