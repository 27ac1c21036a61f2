package ixlanex.gmc.bus.bookmark;

/**
 * Reads owner.result at run time, and does nothing when groupListener is unset.
 */
final class BookmarkGroupNotifier implements Runnable {
	
	final BookmarkGroupLoader owner;
	
	BookmarkGroupNotifier(BookmarkGroupLoader loader)
	{
		this.owner = loader;
	}
	
	@Override
	public final void run() {
		if(this.owner.groupListener != null)
			this.owner.groupListener.onResult(this.owner.result);
	}

}
