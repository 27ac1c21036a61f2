/*
 * Receives the DoResultDTO posted by FriendRequestNotifier, which may be null.
 */
package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.DoResultDTO;

public interface FriendRequestListener {
	public void onResult(DoResultDTO result);
}
