package com.jess.ui;

import android.view.ContextMenu;
import android.view.View;

/**
 * Extra menu information provided to the onCreateContextMenu() callback when
 * a context menu is brought up for this AdapterView.
 */
public final class AdapterContextInfo implements ContextMenu.ContextMenuInfo {

	/**
	 * Carries the target child, its adapter position and its item id to a context menu. The fields
	 * are public and can change after construction.
	 */
	public AdapterContextInfo(View targetView, int position, long id) {
		this.view = targetView;
		this.position = position;
		this.itemId = id;
	}
	
	/**
	 * The child view for which the context menu is being displayed. This
	 * will be one of the children of this AdapterView.
	 */
	public View view;

	/**
	 * The position in the adapter for which the context menu is being
	 * displayed.
	 */
	public int position;
	
	/**
	 * The row id of the item for which the context menu is being displayed.
	 */
	public long itemId;
	
}
