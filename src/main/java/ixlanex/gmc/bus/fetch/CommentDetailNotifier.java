package ixlanex.gmc.bus.fetch;

final class CommentDetailNotifier implements Runnable {
	final CommentDetailBus owner;

	CommentDetailNotifier(final CommentDetailBus owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Reads commentDetailListener and detail when run, so the latest values are delivered.
	 */
	public final void run() {
			if(this.owner.commentDetailListener != null) {
				this.owner.commentDetailListener.onCommentDetailLoaded(owner.detail);
			}
        }

}
