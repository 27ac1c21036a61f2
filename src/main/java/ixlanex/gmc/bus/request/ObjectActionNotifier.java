/*
 * Posted after a reply is parsed; hands owner.result to the callback's onResult only when a
 * callback is set.
 */
package ixlanex.gmc.bus.request;

final class ObjectActionNotifier implements Runnable {
	final ObjectActionRequest owner;

	ObjectActionNotifier(final ObjectActionRequest owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.callback != null) {
			owner.callback.onResult(owner.result);
		}
	}

}
