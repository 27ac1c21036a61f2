package ixlanex.gmc.bus.fetch;

import ixlanex.gmc.dto.DoResultDTO;

/**
 * Posted after a successful parse; reads shareListener and result only when it runs.
 */
final class ShareNotifier implements Runnable {
	final ShareBus owner;
	
    ShareNotifier(final ShareBus owner) {
        super();
        this.owner = owner;
    }

    public final void run() {
            if(this.owner.shareListener != null) {
            	// The listener declares no callback, so nothing is delivered.
            	ShareListener listener = this.owner.shareListener;
            	DoResultDTO result = this.owner.result;
            }
    }

}
