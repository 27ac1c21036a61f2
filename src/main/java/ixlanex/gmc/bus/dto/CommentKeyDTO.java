/*
 * Pairs a CommentDTO with a Key string, both held in public fields.
 */
package ixlanex.gmc.bus.dto;

import ixlanex.gmc.dto.CommentDTO;

public class CommentKeyDTO {
    public CommentDTO comment;
    public String Key;
}
