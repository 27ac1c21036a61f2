/*
 * Pairs a UserMessageDTO with a Key string in public fields.
 */
package ixlanex.gmc.bus.dto;

import ixlanex.gmc.dto.UserMessageDTO;

public class UserMessageKeyDTO {
    public UserMessageDTO message;
    public String Key;
}
