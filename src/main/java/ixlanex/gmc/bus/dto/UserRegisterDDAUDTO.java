/*
 * Pairs a UserProfileDTO with a Key string in public fields.
 */
package ixlanex.gmc.bus.dto;

import ixlanex.gmc.dto.UserProfileDTO;

public class UserRegisterDDAUDTO {
    public UserProfileDTO user;
    public String Key;
}
