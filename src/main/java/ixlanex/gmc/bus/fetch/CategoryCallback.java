package ixlanex.gmc.bus.fetch;

import ixlanex.gmc.dto.FCategoryDTO;

/**
 * Co giao cho fetch category tra thong tin cho ui
 * 
 */
public interface CategoryCallback {

	/**
	 * Process after load list category
	 * 
	 * @param category
	 *            , {@link FCategoryDTO}
	 */
	public void onLoaded(FCategoryDTO category);
}
