package ixlanex.gmc.bus.fetch;

import ixlanex.gmc.dto.DoResultDTO;

/**
 * Posted after a successful parse; reads listener23 and result only when it runs.
 */
final class ShareNotifier implements Runnable {
	final ShareBus owner;
	
    ShareNotifier(final ShareBus owner) {
        super();
        this.owner = owner;
    }

    public final void run() {
            if(this.owner.listener23 != null) {
            	// The listener declares no callback, so nothing is delivered.
            	ShareListener listener = this.owner.listener23;
            	DoResultDTO result = this.owner.result;
            }
    }

}
