/*
 * Receives the parsed FDetailCommentDTO from CommentDetailNotifier on the bus handler's thread.
 */
package ixlanex.gmc.bus.fetch;

import ixlanex.gmc.dto.FDetailCommentDTO;

public interface CommentDetailListener {
	void onCommentDetailLoaded(FDetailCommentDTO commentDetails);
}
