/*
 * Shows tutorial sub-categories as tutorial_category_sub_item rows, each with an image loaded from
 * the item's image link and the item's name. A row's icon and name views are found once and cached
 * in a CategorySubHolder stored as its tag. New and recycled rows are rebound from categories on
 * every getView call.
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

import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.TutorialCategorySubDTO;
import ixlanex.gmc.util.ImageLoaderConfig;

public final class TutorialCategorySubAdapter extends BaseAdapter {

	/**
	 * May be null, in which case getCount reports 0 and no rows are built.
	 */
	private List<TutorialCategorySubDTO> categories;

	/**
	 * Set once in the constructor and used for every inflated row.
	 */
	private int layoutId;

	private LayoutInflater inflater;

	private Activity activity;

	public TutorialCategorySubAdapter(final Activity activity, List<TutorialCategorySubDTO> categories) {
		this.activity = activity;
		inflater = this.activity.getLayoutInflater();
		this.categories = categories;
		layoutId = R.layout.tutorial_category_sub_item;
	}

	@Override
	public int getCount() {
		return categories == null ? 0 : categories.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CategorySubHolder holder = null;
		if (convertView == null) {
			// Inflated with a null parent, so the XML root's layout params are dropped.
			convertView = inflater.inflate(layoutId, null);
			holder = new CategorySubHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_tutorial_category_sub_image);
			holder.name = (TextView) convertView.findViewById(R.id.tv_tutorial_category_sub_name);

			convertView.setTag(holder);
		} else {
			holder = (CategorySubHolder) convertView.getTag();
		}
		TutorialCategorySubDTO item = categories.get(position);
		// Called on every bind, recycled or not, so the image view is always pointed at this row's
		// link.
		ImageLoader.getInstance().displayImage(item.getMyImageLink(), holder.icon, ImageLoaderConfig.squareOptions);
		holder.name.setText(item.getName());
		return convertView;
	}
}
