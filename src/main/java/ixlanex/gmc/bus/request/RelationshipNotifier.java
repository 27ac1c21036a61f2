/*
 * Posted after a reply is parsed; calls the owner's callback onComplete only when a callback is
 * set.
 */
package ixlanex.gmc.bus.request;

final class RelationshipNotifier implements Runnable {
	final RelationshipRequest owner;

	RelationshipNotifier(final RelationshipRequest owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.callback != null) {
			owner.callback.onComplete();
		}
	}

}
