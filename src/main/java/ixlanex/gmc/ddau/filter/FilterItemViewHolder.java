/*
 * Holds a filter row's name view and the adapter given when the holder is made.
 */
package ixlanex.gmc.ddau.filter;

import android.widget.TextView;

final class FilterItemViewHolder {

	private FilterItemViewHolder(FilterItemAdapter adapter) {
		this.adapter = adapter;
	}

	FilterItemViewHolder(FilterItemAdapter adapter, byte b) {

		this(adapter);
	}

	TextView nameView;
	final FilterItemAdapter adapter;

}
