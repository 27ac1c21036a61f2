/*
 * Runnable posted to GroupRequest's handler; passes the stored result to resultListener.onLoaded,
 * dropping it when none is set.
 */
package ixlanex.gmc.bus.request;

final class GroupNotifier implements Runnable {
	final GroupRequest owner;
	GroupNotifier(GroupRequest owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (owner.resultListener != null) {
			owner.resultListener.onLoaded(owner.result);
		}
	}
}
