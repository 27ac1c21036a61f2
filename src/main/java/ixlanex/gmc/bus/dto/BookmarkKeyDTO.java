/*
 * Pairs a BookmarkGroupDTO with a Key string, both held in public fields.
 */
package ixlanex.gmc.bus.dto;

import ixlanex.gmc.dto.BookmarkGroupDTO;

public class BookmarkKeyDTO {
    public BookmarkGroupDTO group;
    public String Key;
}
