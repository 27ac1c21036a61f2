/*
 * List adapter for cooking tutorial items, recycled through convertView and a TutorialViewHolder
 * tag. Each row shows an image, name, difficulty and finish time. The difficulty's label, color
 * and icon are looked up through CommentTypeManager from the item's parsed extra info.
 * TutorialClickListener maps a tap back to the item through the holder's position and opens
 * TutorialCookingDetailActivity.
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
import ixlanex.gmc.ddau.tutorial.TutorialCookingDetailActivity;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Extra_Tutorial;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Object;
import ixlanex.gmc.util.CommentTypeManager;
import ixlanex.gmc.util.ImageLoaderConfig;

public final class TutorialFeedAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private int layoutResId;
	/**
	 * Package-visible so TutorialClickListener can look up the tapped item.
	 */
	List<DTO_Object> dataList;
	private com.google.gson.Gson gson;
	private Activity activity;

	public TutorialFeedAdapter(List<DTO_Object> dataList, Activity activity) {
		this.dataList = dataList;
		this.inflater = LayoutInflater.from(activity);
		this.layoutResId = R.layout.newfeed_item_list_tutorial;
		this.activity = activity;
		this.gson = new com.google.gson.Gson();
	}

	public void openTutorialDetail(int tutorialId) {
		Intent i = new Intent(activity, TutorialCookingDetailActivity.class);
		i.putExtra("EXTRA_ID_TUTORIAL_COOKING",
				tutorialId);
		activity.startActivity(i);
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TutorialViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, parent, false);
			holder = new TutorialViewHolder();
			holder.layout = (LinearLayout) convertView
					.findViewById(R.id.ll_newfeed_item_list_tutorial);
			holder.image = (ImageView) convertView
					.findViewById(R.id.iv_tutorial_image);
			holder.name = (TextView) convertView
					.findViewById(R.id.tv_tutorial_name);
			holder.hardLevel = (TextView) convertView
					.findViewById(R.id.tv_tutorial_hard_level);
			holder.detailTime = (TextView) convertView
					.findViewById(R.id.tv_tutorial_detail_time);
			holder.layout.setOnClickListener(new TutorialClickListener(this));

		} else {
			holder = (TutorialViewHolder) convertView.getTag();
		}
		// Needed for new rows: the inflate branch sets no tag, so without this line a recycled
		// convertView would yield a null holder.
		convertView.setTag(holder);
		DTO_Object object = dataList.get(position);
		DTO_Extra_Tutorial extraTutorial = gson.fromJson(
				object.getExtraInfo(), DTO_Extra_Tutorial.class);

		// Reload the image only when the link changed or nothing is shown yet
		if (object.getPhotoLink() != null) {
			if (holder.photoLink == null
					|| !holder.photoLink.equals(object.getPhotoLink())
					|| holder.image.getDrawable() == null) {
				holder.photoLink = object.getPhotoLink();
				ImageLoader.getInstance()
						.displayImage(object.getPhotoLink(), holder.image,
								ImageLoaderConfig.squareOptions);
			}
		} else {
			// Clearing photoLink as well makes the next non-null link load, even if it equals the
			// one shown before.
			ImageLoader.getInstance().cancelDisplayTask(holder.image);
			holder.photoLink = null;
			holder.image.setImageDrawable(null);
		}

		// Refreshed on every bind so taps resolve to this row's item, not the one the recycled
		// view showed before.
		holder.position = position;
		holder.name.setText(object.getName());
		holder.hardLevel.setText(CommentTypeManager
				.getDifficultyName(extraTutorial.getDifficulty()));
		holder.hardLevel.setTextColor(CommentTypeManager.getDifficultyColor(
				extraTutorial.getDifficulty(), activity.getResources()));
		// Places the icon on the left; the zeros mean no top, right or bottom drawable.
		holder.hardLevel.setCompoundDrawablesWithIntrinsicBounds(CommentTypeManager
				.getDifficultyIcon(extraTutorial.getDifficulty()),
				0,
				0,
				0);
		// Shows the finish time with a unit suffix appended.
		holder.detailTime.setText(extraTutorial.getFinishTime() + " phút");

		return convertView;
	}

}
