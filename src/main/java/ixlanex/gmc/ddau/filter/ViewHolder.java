/*
 * Holds a row's label TextView, kept as the row view's tag for reuse.
 */
package ixlanex.gmc.ddau.filter;

import android.widget.TextView;

final class ViewHolder {
	final FilterListAdapter adapter;
	TextView label;
	ViewHolder(FilterListAdapter adapter) {
		this.adapter = adapter;
	}
}
