/*
 * Callback that receives the FUserShareInfoCustomDTO decoded for a ShareInfoLoader request.
 */
package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.FUserShareInfoCustomDTO;

public interface ShareInfoListener {
	/* Public instance methods */
	 
	public void onShareInfoLoaded(FUserShareInfoCustomDTO shareInfo);	
}
