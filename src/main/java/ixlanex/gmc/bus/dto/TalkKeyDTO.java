/*
 * TalkUpdateRequest serializes this with Gson, so topic and Key become the JSON body's keys.
 */
package ixlanex.gmc.bus.dto;

import ixlanex.gmc.dto.TalkDTO;

public class TalkKeyDTO {
    public TalkDTO topic;
    public String Key;
}
