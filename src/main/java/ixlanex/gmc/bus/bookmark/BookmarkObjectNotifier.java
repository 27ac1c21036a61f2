package ixlanex.gmc.bus.bookmark;

/**
 * Reads owner.result when it runs, and skips the call when objectListener is unset.
 */
final class BookmarkObjectNotifier implements Runnable {
	
	final BookmarkObjectLoader owner;
	
	BookmarkObjectNotifier(BookmarkObjectLoader loader)
	{
		this.owner = loader;
	}
	
	@Override
	public final void run() {
		if(this.owner.objectListener != null)
			this.owner.objectListener.onResult(this.owner.result);
	}

}
