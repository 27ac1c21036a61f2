package ixlanex.gmc.bus.bookmark;

/**
 * Reads owner.result at run time, and does nothing when listener3 is unset.
 */
final class BookmarkGroupNotifier implements Runnable {
	
	final BookmarkGroupLoader owner;
	
	BookmarkGroupNotifier(BookmarkGroupLoader loader)
	{
		this.owner = loader;
	}
	
	@Override
	public final void run() {
		if(this.owner.listener3 != null)
			this.owner.listener3.onResult(this.owner.result);
	}

}
