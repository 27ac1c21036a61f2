/*
 * Receives the parsed DoResultDTO from DoResultNotifier on the loader's handler.
 */
package ixlanex.gmc.bus.bookmark;

import ixlanex.gmc.dto.DoResultDTO;

public interface DoResultListener {
	
	public void onResult(DoResultDTO result);

}
