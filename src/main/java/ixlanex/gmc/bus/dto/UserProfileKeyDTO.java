/*
 * Pairs a UserUpdateDTO with a Key string in public fields.
 */
package ixlanex.gmc.bus.dto;

import ixlanex.gmc.dto.UserUpdateDTO;

public class UserProfileKeyDTO {
    public UserUpdateDTO user;
    public String Key;
}
