/*
 * Receives the decoded tip-update result on the bus handler's thread.
 */
package ixlanex.gmc.bus.request2;

import ixlanex.gmc.dto.DoResultDTO;

public interface TipUpdateListener {
	public abstract void onResult(DoResultDTO result);
}
