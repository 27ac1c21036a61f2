package ixlanex.gmc.bus.fetch;

final class CommentDetailNotifier implements Runnable {
	final CommentDetailBus owner;

	CommentDetailNotifier(final CommentDetailBus owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Reads listener49 and detail when run, so the latest values are delivered.
	 */
	public final void run() {
			if(this.owner.listener49 != null) {
				this.owner.listener49.onCommentDetailLoaded(owner.detail);
			}
        }

}
