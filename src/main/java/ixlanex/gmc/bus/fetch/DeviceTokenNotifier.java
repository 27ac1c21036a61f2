package ixlanex.gmc.bus.fetch;

import ixlanex.gmc.dto.DoResultDTO;

/**
 * Posted after a successful parse. It reads deviceTokenListener and result when run, not when posted.
 */
final class DeviceTokenNotifier implements Runnable {
	final DeviceTokenBus owner;
	
	DeviceTokenNotifier(final DeviceTokenBus owner) {
		super();
		this.owner = owner;
	}

	    public final void run() {
	            if(this.owner.deviceTokenListener != null) {
	            	// The listener declares no callback, so nothing is delivered.
	            	DeviceTokenListener listener = this.owner.deviceTokenListener;
	            	DoResultDTO result = this.owner.result;
	            }
	    }
}
