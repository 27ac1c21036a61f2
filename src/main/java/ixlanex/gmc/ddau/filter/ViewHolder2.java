package ixlanex.gmc.ddau.filter;

import android.widget.TextView;

/**
 * Stored as the row's tag, so recycled rows can skip findViewById.
 */
final class ViewHolder2 {

	private ViewHolder2(FilterItemAdapter adapter) {
		this.adapter = adapter;
	}

	ViewHolder2(FilterItemAdapter adapter, byte b) {

		this(adapter);
	}

	TextView nameView;
	final FilterItemAdapter adapter;

}
