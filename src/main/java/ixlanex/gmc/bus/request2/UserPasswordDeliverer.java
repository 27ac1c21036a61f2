package ixlanex.gmc.bus.request2;

/**
 * Runnable that passes the stored password-change result to the bus's password listener, if one is
 * set.
 */
final class UserPasswordDeliverer implements Runnable {
	final UserPasswordBus bus; 
	UserPasswordDeliverer(UserPasswordBus theBus) { 
		bus = theBus;
	} 	
	@Override
	public final void run() {
		if (bus.passwordListener != null) {
            bus.passwordListener.onResult(bus.result);
        }
	}
}
