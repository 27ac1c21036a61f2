/*
 * Public fields for a UserID, a DatetimeReadAsSecond long and a Key string.
 */
package ixlanex.gmc.bus.dto;

public class ReadMessageDTO {
    public int UserID;
    public long DatetimeReadAsSecond;
    public String Key;
}
