/*
 * Pairs a CheckinDTO in checkinplace with a Key string in public fields.
 */
package ixlanex.gmc.bus.dto;

import ixlanex.gmc.dto.CheckinDTO;

public class UserCheckinKeyDTO {
    public CheckinDTO checkinplace;
    public String Key;
}
