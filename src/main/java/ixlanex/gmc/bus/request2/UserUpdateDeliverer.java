/*
 * Runnable that signals a finished user update through onDone, passing no result.
 */
package ixlanex.gmc.bus.request2;

final class UserUpdateDeliverer implements Runnable {
	final UserUpdateBus bus; 
	UserUpdateDeliverer(UserUpdateBus theBus) { 
		bus = theBus;
	} 	
	@Override
	public final void run() {
		if (bus.userUpdateListener != null) {
            bus.userUpdateListener.onDone();
        }
	}
}
