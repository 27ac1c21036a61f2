/*
 * Callback contract that receives a parsed FCommentTypeDTO through onCommentTypesLoaded.
 */
package ixlanex.gmc.bus.fetch;

import ixlanex.gmc.dto.FCommentTypeDTO;

public interface CommentTypeListener {
	void onCommentTypesLoaded(FCommentTypeDTO commentTypes);
}
