/*
 * Callback that receives one FUserBasicDTO when a UserLikeLoader request completes.
 */
package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.FUserBasicDTO;

public interface UserLikeListener {
	public void onUserLoaded(FUserBasicDTO user);
}
