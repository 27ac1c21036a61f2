package ixlanex.gmc.bus.bookmark;

/**
 * Reads owner.result when it runs, and skips the call when listener4 is unset.
 */
final class BookmarkObjectNotifier implements Runnable {
	
	final BookmarkObjectLoader owner;
	
	BookmarkObjectNotifier(BookmarkObjectLoader loader)
	{
		this.owner = loader;
	}
	
	@Override
	public final void run() {
		if(this.owner.listener4 != null)
			this.owner.listener4.onResult(this.owner.result);
	}

}
