/*
 * Binds talk categories to rows. Each row shows the category's photo through the shared
 * ImageLoader, its name, and a mark when the category's id equals selectedId. getView reuses a
 * recycled row's CategoryHolder from the view tag, or inflates a new row and caches its views. The
 * holder field only holds the holder of the row being bound.
 */
package ixlanex.gmc.talk.adapter;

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
import ixlanex.gmc.dto.TalkCategoryDTO;
import ixlanex.gmc.util.ImageLoaderConfig;

public final class TalkCategoryAdapter extends BaseAdapter {
	// Instant Variables ===================================== //

	private Activity activity;
	private LayoutInflater inflater;
	private List<TalkCategoryDTO> categories;
	private CategoryHolder holder;
	/**
	 * Set by the caller. The constructor's -1 marks no row unless a category has id -1. The
	 * adapter does not refresh itself when this changes, so a new value shows only as rows are
	 * next bound.
	 */
	public int selectedId;

	// Methods ================================================ //

	public TalkCategoryAdapter(Activity activity, List<TalkCategoryDTO> categories) {
		super();
		this.activity = activity;
		this.inflater = this.activity.getLayoutInflater();
		this.categories = categories;
		this.selectedId = -1;
	}

	// Override methods ===================================== //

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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Create view holder for performance
		View view;
		if (convertView == null) {
			// Inflate new view from layout
			view = inflater.inflate(R.layout.talk_category_item, null);

			holder = new CategoryHolder();
			holder.icon = (ImageView) view.findViewById(R.id.iv_icon_category_talk);
			holder.name = (TextView) view.findViewById(R.id.tv_name_category_talk);
			holder.lastPostTime = (TextView) view.findViewById(R.id.tv_time_last_post);
			holder.selectedMark = view.findViewById(R.id.v_selected);

			view.setTag(holder);
		} else {
			view = convertView;
			holder = (CategoryHolder) view.getTag();
		}

		// Get category
		TalkCategoryDTO category = categories.get(position);

		// Load category data to UI
		ImageLoader.getInstance().displayImage(category.getCategoryTopicPhoto(), holder.icon, ImageLoaderConfig.circleCorner300FallbackOptions);
		holder.name.setText(category.getName());
		// The time text is cleared on every bind, so a recycled row never keeps old text.
		holder.lastPostTime.setText("");

		// Both branches are needed because a recycled row may still carry the mark of its previous
		// category. INVISIBLE keeps the mark's space in the layout.
		if (category.getID() == selectedId) {
			holder.selectedMark.setVisibility(View.VISIBLE);
		} else {
			holder.selectedMark.setVisibility(View.INVISIBLE);
		}

		return view;
	}

}
