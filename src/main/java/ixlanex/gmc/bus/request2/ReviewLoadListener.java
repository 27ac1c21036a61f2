package ixlanex.gmc.bus.request2;

import ixlanex.gmc.dto.DoResultDTO;

/**
 * Called on the handler's thread; the result may be null.
 */
public interface ReviewLoadListener {
	public abstract void onResult(DoResultDTO result);
}
