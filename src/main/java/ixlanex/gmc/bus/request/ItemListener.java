/*
 * Callback that ItemNotifier calls with the parsed DoResultDTO.
 */
package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.DoResultDTO;

public interface ItemListener {

	void onLoaded(DoResultDTO itemDTO);
}
