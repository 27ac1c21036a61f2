/*
 * Runnable that gives the loader's tip field, read when it runs, to tipListener if one is set.
 */
package ixlanex.gmc.bus.request;

final class TipNotifier implements Runnable {
	final TipLoader owner;

	TipNotifier(TipLoader loader) {
		owner = loader;
	}

	@Override
	public final void run() {
		if (owner.tipListener != null) {
			owner.tipListener.onTipLoaded(owner.tip);
		}
	}
}
