/*
 * Public UserName, Password and Key strings, with no checks or defaults.
 */
package ixlanex.gmc.bus.dto;

public class UserLoginDDAUDTO {
    public String UserName;
    public String Password;
    public String Key;
}
