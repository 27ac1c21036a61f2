package ixlanex.gmc.bus.request2;

import ixlanex.gmc.dto.DoResultDTO;

/**
 * Called on the handler's thread; the result may be null.
 */
public interface ReviewListener2 {
	public abstract void onResult(DoResultDTO result);
}
