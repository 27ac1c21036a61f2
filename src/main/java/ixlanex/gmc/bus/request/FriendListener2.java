package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.DoResultDTO;

/**
 * Receives the DoResultDTO parsed from a friend reply.
 */
public interface FriendListener2 {

	void onLoaded(DoResultDTO friendDTO);
}
