/*
 * Pairs a UserShareInfoDTO with a Key string in public fields.
 */
package ixlanex.gmc.bus.dto;

import ixlanex.gmc.dto.UserShareInfoDTO;

public class ShareInfoDTO {
    public UserShareInfoDTO UserShareinfo;
    public String Key;
}
