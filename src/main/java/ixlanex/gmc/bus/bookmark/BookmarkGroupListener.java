/*
 * Receives the decrypted, parsed FBookmarkGroupDTO from BookmarkGroupNotifier on the loader's
 * handler.
 */
package ixlanex.gmc.bus.bookmark;

import ixlanex.gmc.dto.FBookmarkGroupDTO;

public interface BookmarkGroupListener {
	
	public void onResult(FBookmarkGroupDTO result);

}
