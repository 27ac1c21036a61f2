package ixlanex.gmc.bus.fetch;

import ixlanex.gmc.dto.DoResultDTO;

/**
 * Posted after a successful parse; reads listener43 and result at run time, not at post time.
 */
final class UserNotifier implements Runnable {
	final UserBus owner;
	
	UserNotifier(final UserBus owner) {
		super();
		this.owner = owner;
	}

	    public final void run() {
	            if(this.owner.listener43 != null) {
	            	// The listener declares no callback, so nothing is delivered.
	            	UserListener listener = this.owner.listener43;
	            	DoResultDTO result = this.owner.result;
	            }
	    }
}
