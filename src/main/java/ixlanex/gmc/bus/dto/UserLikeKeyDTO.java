/*
 * Pairs a UserLikeDTO item with a Key string in public fields.
 */
package ixlanex.gmc.bus.dto;

import ixlanex.gmc.dto.UserLikeDTO;

public class UserLikeKeyDTO {
    public UserLikeDTO item;
    public String Key;
}
