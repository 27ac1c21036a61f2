/*
 * Renders a list of FilterItem rows, each showing its name and an orange check drawable at the end
 * when its id is in the current selected-id list. Callers replace the selection through
 * setSelectedIds, which refreshes the list, and rows are recycled through a ViewHolder stored as
 * the view's tag.
 */
package ixlanex.gmc.ddau.filter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.ddau.R;

public final class FilterListAdapter extends BaseAdapter {

	private List<FilterItem>	items;
	private Activity				activity;
	private LayoutInflater			inflater;
	private List<Integer> selectedIds;
	private ViewHolder				holder;

	public FilterListAdapter(Activity activity, List<FilterItem> items) {
		this.activity = activity;
		inflater = this.activity.getLayoutInflater();
		this.items = items;
		// The selection starts as a list holding only -1, so until a caller supplies ids, only an
		// item with id -1 is shown checked.
		setSelectedIds(new ArrayList<Integer>());
		selectedIds.add(-1);
	}

	public final void setSelectedIds(List<Integer> ids) {
		selectedIds = ids;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		if (view == null) {
			view = inflater.inflate(R.layout.filter_item, null);
			this.holder = new ViewHolder(this);
			holder.label = (TextView) view.findViewById(R.id.tv_name);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		ViewHolder hd = holder;
		FilterItem item = items.get(position);
		hd.label.setText(item.getName());
		
		int id = items.get(position).getId();
		boolean found = false;
		// Linear scan of the selected ids: with ids [3, 7], a row with id 7 gets the check and a
		// row with id 5 gets none.
		for (int tempId : selectedIds) {
			if (tempId == id) {
				found = true;
				break;
			}
		}
		if(found) {
			hd.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_orange, 0);
		} else {
			hd.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
		view.setPadding(5, 10, 5, 10);

		return view;
	}
}
