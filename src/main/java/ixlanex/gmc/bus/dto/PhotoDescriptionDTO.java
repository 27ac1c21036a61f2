/*
 * Public fields for a PhotoID, an IDObjectTypePhotoOrPhotoPlaceUser value, a Description and a
 * Key.
 */
package ixlanex.gmc.bus.dto;

public class PhotoDescriptionDTO {
    public int PhotoID;
    public int IDObjectTypePhotoOrPhotoPlaceUser;
    public String Description;
    public String Key;
}
