/*
 * Pairs a PlaceUserDTO with a Key string, both held in public fields.
 */
package ixlanex.gmc.bus.dto;

import ixlanex.gmc.dto.PlaceUserDTO;

public class PlaceUserKeyDTO {
    public PlaceUserDTO placeUser;
    public String Key;
}
