/*
 * Public fields for a UserID, OldPass and NewPass strings, and a Key.
 */
package ixlanex.gmc.bus.dto;

public class UserProfilePassDTO {
    public int UserID;
    public String OldPass;
    public String NewPass;
    public String Key;
}
