package com.jess.ui;

import android.os.Handler;

/**
 * Reports a selection change later, once the owner's data is laid out again.
 */
final class SelectionNotifier extends Handler implements Runnable {
	final SelectableAdapterView<?> owner;

	SelectionNotifier(SelectableAdapterView<?> owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// While the data awaits a layout, try again later (as long as there is an adapter).
		if (owner.needsLayout) {
			if (owner.getAdapter() != null) {
				post(this);
			}
		} else {
			owner.dispatchItemSelected();
		}
	}
}
