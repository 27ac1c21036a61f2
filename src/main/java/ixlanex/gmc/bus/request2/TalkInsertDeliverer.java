package ixlanex.gmc.bus.request2;

/**
 * Runnable that passes the DoResultDTO stored on a TalkInsertBus to its talk listener, skipping
 * when none is set.
 */
final class TalkInsertDeliverer implements Runnable {
	final TalkInsertBus bus; 
	TalkInsertDeliverer(TalkInsertBus theBus) { 
		bus = theBus;
	} 	
	@Override
	public final void run() {
		if (bus.talkInsertListener != null) {
            bus.talkInsertListener.onResult(bus.result);
        }
	}
}
