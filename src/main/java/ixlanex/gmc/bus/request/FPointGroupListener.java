/*
 * Callback that receives the parsed FPointGroupDTO through onLoaded.
 */
package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.FPointGroupDTO;

public interface FPointGroupListener {

	void onLoaded(FPointGroupDTO groupDTO);
}
