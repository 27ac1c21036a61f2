/*
 * Callback that receives the FUserBasicDTO decoded for a UserInfoLoader request.
 */
package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.FUserBasicDTO;

public interface UserInfoListener {
    /* Public instance methods */
     
    public void onUserInfoLoaded(FUserBasicDTO user);	
}
