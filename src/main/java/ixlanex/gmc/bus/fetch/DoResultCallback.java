package ixlanex.gmc.bus.fetch;

import ixlanex.gmc.dto.DoResultDTO;

/**
 * Called by PhotoLoaderNotifier with the DoResultDTO stored on the loader.
 */
public interface DoResultCallback {
	/**
	 * Called when data is available
	 * 
	 * @param result
	 */
	public void onDoResultLoaded(DoResultDTO result);
}
