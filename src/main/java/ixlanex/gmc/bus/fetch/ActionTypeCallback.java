package ixlanex.gmc.bus.fetch;

import ixlanex.gmc.dto.FActionTypeDTO;

/**
 * Là giao diện cho tải keu like
 * 
 */
public interface ActionTypeCallback {

	/**
	 * 
	 * @param actionType
	 *            , FActionTypeDTO
	 */
	public void onLoaded(FActionTypeDTO actionType);
}
