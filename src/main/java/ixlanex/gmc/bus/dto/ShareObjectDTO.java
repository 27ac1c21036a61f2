/*
 * Pairs a UserShareObjectDTO with a Key string in public fields.
 */
package ixlanex.gmc.bus.dto;

import ixlanex.gmc.dto.UserShareObjectDTO;

public class ShareObjectDTO {
    public UserShareObjectDTO ShareObject;
    public String Key;
}
