/*
 * Run through the loader's handler after parsing; passes the category to the callback when set.
 */
package ixlanex.gmc.bus.fetch;

final class CategoryDelivery implements Runnable {
	final CategoryLoader loader;

	CategoryDelivery(CategoryLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		if (loader.callback != null) {
			loader.callback.onLoaded(loader.category);
		}
	}
}
