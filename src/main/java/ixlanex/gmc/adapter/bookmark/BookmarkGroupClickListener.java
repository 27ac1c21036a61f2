/*
 * Toggles which group is selected when a row's checkbox is tapped, updating the adapter's shared
 * state and notifying the adapter's listener.
 */
package ixlanex.gmc.adapter.bookmark;

import android.view.View;
import android.widget.ImageView;

import ixlanex.gmc.ddau.R;

final class BookmarkGroupClickListener implements View.OnClickListener {
	final BookmarkGroupAdapter	adapter;

	BookmarkGroupClickListener(BookmarkGroupAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		int position = (Integer) v.getTag();
		// Tapping the checked row clears the selection to -1. Tapping any other row unchecks the
		// old view and checks this one: with row 2 selected, a tap on row 5 leaves
		// selectedPosition at 5.
		if (position == adapter.getSelectedPosition()) {
			((ImageView) v).setImageResource(R.drawable.checkbox_disable);
			adapter.setSelectedPosition(-1);
			adapter.selectedImage = null;
			if (adapter.listener != null) {
				adapter.listener.onGroupDeselected();
			}
		} else {
			if (adapter.selectedImage != null) {
				adapter.selectedImage.setImageResource(R.drawable.checkbox_disable);
			}
			((ImageView) v).setImageResource(R.drawable.checkbox_enable);
			adapter.setSelectedPosition(position);
			adapter.selectedImage = (ImageView) v;
			// Rebinds every row so each checkbox matches the new selectedPosition, including rows
			// whose views were recycled.
			adapter.notifyDataSetChanged();
			if (adapter.listener != null) {
				adapter.listener.onGroupSelected(adapter.groups.get(position));
			}
		}
	}
}
