/*
 * Performs one tick: it notifies any listener, increments the shared count and reposts itself.
 */
package ixlanex.gmc.poll;

final class TickRunnable implements Runnable {
	final RepeatingTimer owner;

	TickRunnable(RepeatingTimer owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (this.owner.listener != null)
			this.owner.listener.onTick(this.owner.tickCount);
		this.owner.tickCount++;
		// The count starts at 3, so ticks 3 through 100 are reported (98 calls), and then posting
		// stops.
		if (this.owner.tickCount <= 100) {
			this.owner.handler.postDelayed(this, this.owner.interval);
		}
	}
}
