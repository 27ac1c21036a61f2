/*
 * Pairs a TipDTO in placetip with a Key string in public fields.
 */
package ixlanex.gmc.bus.dto;

import ixlanex.gmc.dto.place.TipDTO;

public class TipKeyDTO {
    public TipDTO placetip;
    public String Key;
}
