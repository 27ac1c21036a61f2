package com.jess.ui;

import android.database.DataSetObserver;

/**
 * Passes every change of a TwoWayGridView's adapter data on to the grid.
 */
final class GridDataObserver extends DataSetObserver {
	final TwoWayGridView grid;

	GridDataObserver(TwoWayGridView grid) {
		this.grid = grid;
	}

	@Override
	public void onChanged() {
		grid.onDataChanged();
	}

	@Override
	public void onInvalidated() {
		grid.onDataChanged();
	}
}
