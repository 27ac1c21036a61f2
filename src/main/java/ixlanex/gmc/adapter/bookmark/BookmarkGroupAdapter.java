/*
 * Binds a list of bookmark groups to rows that show a photo, the group name with its place total,
 * and optionally a checkbox for choosing one group. getView fills a view holder for each row and
 * gives each checkbox a BookmarkGroupClickListener. That listener shares selectedPosition,
 * selectedImage, groups and listener with the adapter, so a tap changes the selection here and
 * reports it through OnGroupSelectListener.
 */
package ixlanex.gmc.adapter.bookmark;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.BookmarkGroupDTO;

public final class BookmarkGroupAdapter extends BaseAdapter {

	private Activity												activity;
	private LayoutInflater											inflater;
	List<BookmarkGroupDTO>											groups;
	OnGroupSelectListener											listener;
	private int														layoutResId;
	private int														flags;
	private BookmarkGroupViewHolder									holder;
	private boolean													checkable;
	/**
	 * Starts at -1, so no row is drawn checked until a tap or setSelectedPosition sets one.
	 */
	private int														selectedPosition	= -1;

	/**
	 * Checkbox of the row last checked by a tap, kept so the next tap on another row can uncheck
	 * it directly; null after a deselect.
	 */
	ImageView														selectedImage;
	private List<Boolean>											checkedStates;

	/**
	 * checkable is unboxed into the primitive field, so passing null throws a
	 * NullPointerException. A null groups list leaves checkedStates null, and getCount then
	 * reports 0 rows.
	 */
	public BookmarkGroupAdapter(Activity activity, List<BookmarkGroupDTO> groups, Boolean checkable) {
		this.activity = activity;
		inflater = this.activity.getLayoutInflater();
		this.groups = groups;
		layoutResId = R.layout.bookmark_group_item;
		flags = 0;
		this.checkable = checkable;
		if (groups != null) {
			checkedStates = new ArrayList<Boolean>();
			for (int i = 0; i < groups.size(); i++) {
				checkedStates.add(false);
			}
		}
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	public void setOnGroupSelectListener(OnGroupSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return groups == null ? 0 : groups.size();

	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position; callers reach a group by indexing groups, as the click
		// listener does.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, null);
			holder = new BookmarkGroupViewHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.iv_bookmark_group_photo);
			holder.name = (TextView) convertView.findViewById(R.id.tv_bookmark_group_name);
			holder.check = (ImageView) convertView.findViewById(R.id.iv_selected);
			holder.check.setOnClickListener(new BookmarkGroupClickListener(this));
			convertView.setTag(holder);
		} else {
			holder = (BookmarkGroupViewHolder) convertView.getTag();
		}
		holder.groupId = groups.get(position).getID();
		// The click listener reads this position tag, so it is reset on every bind to match the
		// row a recycled view now shows.
		holder.check.setTag(position);
		BookmarkGroupDTO group = groups.get(position);
		ImageLoader.getInstance().displayImage(group.getPhotoLink(), holder.image, ImageLoaderConfig.squareOptions);

		holder.name.setText(group.getName() + " (" + group.getTotalPlace() + ")");
		// The drawable is chosen from selectedPosition on each bind, so a recycled checkbox does
		// not keep its previous row's state: with selectedPosition 3, row 3 gets checkbox_enable
		// and every other row checkbox_disable.
		if (checkable) {
			if (position == selectedPosition) {
				holder.check.setImageResource(R.drawable.checkbox_enable);
			} else {
				holder.check.setImageResource(R.drawable.checkbox_disable);
			}
		} else {
			holder.check.setVisibility(View.GONE);
		}
		return convertView;
	}
}
