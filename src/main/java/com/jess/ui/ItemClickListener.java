package com.jess.ui;

/**
 * Callback for a click on an item of a SelectableAdapterView; the position is the adapter
 * position of the clicked item.
 */
public interface ItemClickListener {
	void onItemClick(int position);
}
