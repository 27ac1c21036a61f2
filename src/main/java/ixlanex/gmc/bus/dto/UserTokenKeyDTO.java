/*
 * Pairs a DeviceToken with a Key string in public fields.
 */
package ixlanex.gmc.bus.dto;

public class UserTokenKeyDTO {
    public DeviceToken deviceToken;
    public String Key;
}
