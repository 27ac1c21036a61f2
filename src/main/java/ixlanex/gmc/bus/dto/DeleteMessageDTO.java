/*
 * Public fields for a message ID, a user ID, an IsSend flag and a Key.
 */
package ixlanex.gmc.bus.dto;

public class DeleteMessageDTO {
    public int MessageID;
    public int UserID;
    public boolean IsSend;
    public String Key;
}
