/*
 * Callback that GroupNotifier calls with the parsed DoResultDTO.
 */
package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.DoResultDTO;

public interface GroupListener {

	void onLoaded(DoResultDTO result);
}
