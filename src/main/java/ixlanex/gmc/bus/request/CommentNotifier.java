/*
 * Runnable that CommentRequest posts to its handler after storing a result; run reads the owner's
 * listener and result only when one is set.
 */
package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.DoResultDTO;

final class CommentNotifier implements Runnable {
	final CommentRequest owner;
	CommentNotifier(CommentRequest owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (owner.resultListener != null) {
			CommentListener listener = owner.resultListener;
			DoResultDTO result = owner.result;
		}
	}
}
