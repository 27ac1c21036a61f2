package ixlanex.gmc.bus.http.query;

import ixlanex.gmc.dto.DoResultDTO;

/**
 * Posted after each successful parse, but it calls nothing on any listener.
 */
final class DishResultDeliverer implements Runnable{
	final DishResultBus owner;
	DishResultDeliverer(DishResultBus bus) {
		this.owner = bus;
	}
	
	@Override
	public final void run() {
		// The listener declares no callback, so nothing is delivered.
		if (this.owner.dishResultListener != null) {
			DishResultListener listener = this.owner.dishResultListener;
			DoResultDTO dto = owner.result;
		}
	}
}
