/*
 * Carries a UserInfoDTO, a UserSocialDTO, an lstFriendFacebookID string and a Key.
 */
package ixlanex.gmc.bus.dto;

import ixlanex.gmc.dto.UserInfoDTO;
import ixlanex.gmc.dto.UserSocialDTO;

public class UserRegisterFacebookDTO {
    public UserInfoDTO user;
    public UserSocialDTO socialuser;
    public String lstFriendFacebookID;
    public String Key;
}
