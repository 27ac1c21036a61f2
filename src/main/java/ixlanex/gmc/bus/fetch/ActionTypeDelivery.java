/*
 * Run through the loader's handler after parsing; passes the action type to the callback when set.
 */
package ixlanex.gmc.bus.fetch;

final class ActionTypeDelivery implements Runnable {
	final ActionTypeLoader loader;

	ActionTypeDelivery(ActionTypeLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		if (loader.callback != null) {
			loader.callback.onLoaded(loader.actionType);
		}
	}
}
