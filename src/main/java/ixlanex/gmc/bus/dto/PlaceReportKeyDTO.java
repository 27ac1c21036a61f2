/*
 * Pairs a PlaceReportDTO item with a Key string in public fields.
 */
package ixlanex.gmc.bus.dto;

import ixlanex.gmc.dto.PlaceReportDTO;

public class PlaceReportKeyDTO {
    public PlaceReportDTO item;
    public String Key;
}
