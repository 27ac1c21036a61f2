/*
 * Runs the owner's search when the debounce delay posted by SearchTextWatcher ends.
 */
package ixlanex.gmc.ddau.home;

final class SearchDelayRunnable implements Runnable {
	final HeaderSearchInputFragment owner;

	SearchDelayRunnable(HeaderSearchInputFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void run() {
		owner.loadSearchResults();
	}
}
