/*
 * Callback that receives the DoResultDTO from a message delete.
 */
package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.DoResultDTO;

public interface MessageDeleteListener {

	void onLoaded(DoResultDTO friendDTO);
}
