/*
 * Receives the parsed FBookmarkObjectDTO from BookmarkObjectNotifier on the loader's handler.
 */
package ixlanex.gmc.bus.bookmark;

import ixlanex.gmc.dto.FBookmarkObjectDTO;

public interface BookmarkObjectListener {
	
	public void onResult(FBookmarkObjectDTO result);

}
