/*
 * Pairs a UserViewDTO item with a Key string in public fields.
 */
package ixlanex.gmc.bus.dto;

import ixlanex.gmc.dto.UserViewDTO;

public class UserViewKeyDTO {
    public UserViewDTO item;
    public String Key;
}
