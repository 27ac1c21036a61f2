/*
 * Callback that receives the single FUserBasicDTO decoded for a FriendLoader request.
 */
package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.FUserBasicDTO;

public interface FriendListener {
    /* Public instance methods */
     
    public void onFriendLoaded(FUserBasicDTO friend);	
}
