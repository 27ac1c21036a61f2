package com.jess.ui;

import android.view.View;

/**
 * Callback for a change of the selected item: its view (null when not shown), adapter position
 * and item id.
 */
public interface ItemSelectedListener {
	void onItemSelected(View view, int position, long id);
}
