package ixlanex.gmc.bus.request2;

import ixlanex.gmc.dto.DoResultDTO;

/**
 * Receives the decoded password-change result on the bus handler's thread.
 */
public interface UserPasswordListener {
	public abstract void onResult(DoResultDTO result);
}
