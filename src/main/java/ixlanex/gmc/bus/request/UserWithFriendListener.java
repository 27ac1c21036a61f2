/*
 * Callback that takes one FUserBasicWithFriendDTOWithUserID through onLoaded.
 */
package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.FUserBasicWithFriendDTOWithUserID;

public interface UserWithFriendListener {
   void onLoaded(FUserBasicWithFriendDTOWithUserID user);
}
