/*
 * Groups an ID, a Token string, a Description, a PlatformID and a CountSent counter.
 */
package ixlanex.gmc.bus.dto;

public class DeviceToken {
    public int ID;
    public String Token;
    public String Description;
    public String PlatformID;
    public int CountSent;

}
