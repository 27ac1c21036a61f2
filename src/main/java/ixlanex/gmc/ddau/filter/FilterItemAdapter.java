/*
 * Shows a list of FilterItem rows as a single-choice list, drawing a check icon on the right of
 * the row whose id equals the selected id. setSelectedId changes that id and asks the list to
 * redraw, and getView reuses recycled rows through a tagged view holder.
 */
package ixlanex.gmc.ddau.filter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import ixlanex.gmc.ddau.R;

public final class FilterItemAdapter extends BaseAdapter {
	public FilterItemAdapter(Activity activity, List<FilterItem> items) {
		super();
		this.activity = activity;
		this.inflater = this.activity.getLayoutInflater();
		this.items = items;
		// Starting at -1 leaves no row checked unless an item has id -1; the call also triggers a
		// first redraw.
		this.setSelectedId(-1);
	}

	public final void setSelectedId(int selectedId) {
		this.selectedId = selectedId;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty rather than failing.
		return this.items == null ? 0 : this.items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position; getView reads rows from items directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A new row gets a holder stored as its tag; a recycled row returns the holder set
			// when it was first inflated.
			convertView = this.inflater.inflate(R.layout.filter_item, null);
			this.holder = new FilterItemViewHolder(this, (byte) 0);
			this.holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(this.holder);
		} else {
			this.holder = (FilterItemViewHolder) convertView.getTag();
		}

		FilterItemViewHolder holderFinal = this.holder;
		FilterItem item = this.items.get(position);
		holderFinal.nameView.setText(item.getName());
		// Both branches set the drawables, because a recycled row may still carry the check from
		// the item it showed before.
		if (this.items.get(position).getId() == this.selectedId)
			holderFinal.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_orange, 0);
		else
			holderFinal.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		// Padding values are in pixels and are reapplied on every bind.
		convertView.setPadding(5, 10, 5, 10);
		return convertView;
	}

	private Activity activity;
	private LayoutInflater inflater;
	private List<FilterItem> items;
	private int selectedId;

	/**
	 * Holds the holder of the row last bound; getView copies it to a local before use.
	 */
	private FilterItemViewHolder holder;
}
