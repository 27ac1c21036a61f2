/*
 * Lists point-log groups, one item_user_mark_log row per group showing its formatted creation date
 * and total points. Rows cache their two text views in a PointLogHolder tag. setGroups clears the
 * held list and refills it through addGroups, which appends and notifies the list view.
 */
package ixlanex.gmc.adapter3;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.PointGroupDTO;
import ixlanex.gmc.util.FormatUtils;

public final class PointLogAdapter extends BaseAdapter {

	/**
	 * Stored by reference; setGroups and addGroups modify this same list.
	 */
	private List<PointGroupDTO> groups;
	private LayoutInflater inflater;

	public PointLogAdapter(List<PointGroupDTO> groups, Activity activity) {
		this.groups = groups;
		inflater = LayoutInflater.from(activity);
	}

	public PointGroupDTO getGroup(int position) {
		return groups.get(position);
	}

	public void addGroups(List<PointGroupDTO> groups) {
		this.groups.addAll(groups);
		notifyDataSetChanged();
	}

	/**
	 * Clearing before adding leaves exactly the new groups in the list.
	 */
	public void setGroups(List<PointGroupDTO> groups) {
		if (this.groups != null)
			this.groups.clear();
		addGroups(groups);
	}

	@Override
	public int getCount() {
		return groups == null ? 0 : groups.size();
	}

	@Override
	public Object getItem(int position) {
		return getGroup(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are the positions themselves, so an id does not follow its item when the list
		// changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PointLogHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_user_mark_log, parent, false);
			holder = new PointLogHolder();

			holder.date = (TextView) convertView.findViewById(R.id.tv_item_user_mark_log_date);
			holder.date.setTag(position);
			holder.point = (TextView) convertView.findViewById(R.id.tv_item_user_mark_log_point);
			holder.point.setTag(position);
			convertView.setTag(holder);
		} else {
			holder = (PointLogHolder) convertView.getTag();
		}

		holder.date.setTag(position);
		holder.point.setTag(position);

		if ((Integer) holder.date.getTag() == position) {

			// The create date is parsed from its JSON form and then reformatted. Total points are
			// shown as text.
			holder.date.setText(FormatUtils.formatDate(FormatUtils.parseJsonDate(getGroup(position)
					.getCreateDate())));
			holder.point.setText(getGroup(position).getTotalPoint() + "");

		}

		return convertView;
	}

}
