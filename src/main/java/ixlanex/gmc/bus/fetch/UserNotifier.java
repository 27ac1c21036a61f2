package ixlanex.gmc.bus.fetch;

import ixlanex.gmc.dto.DoResultDTO;

/**
 * Posted after a successful parse; reads userListener and result at run time, not at post time.
 */
final class UserNotifier implements Runnable {
	final UserBus owner;
	
	UserNotifier(final UserBus owner) {
		super();
		this.owner = owner;
	}

	    public final void run() {
	            if(this.owner.userListener != null) {
	            	// The listener declares no callback, so nothing is delivered.
	            	UserListener listener = this.owner.userListener;
	            	DoResultDTO result = this.owner.result;
	            }
	    }
}
