/*
 * Holds one photo record for the feed. Plain fields are filled by setters or copied in bulk from a
 * DTO_Object by getFromDtoObject, and the getters return null strings as "" and pass the photo
 * path through FormatUtils.toCdnPath. The JSON text in ExtraInfo is parsed into a DTO_Photo_Extra
 * on the first call to getDtoPhotoExtra and then cached in dtoPhotoExtra, so later changes to
 * ExtraInfo do not refresh the cached object.
 */
package ixlanex.gmc.ddaunewfeed.dto;

import ixlanex.gmc.dto.UserLikeDTO;
import ixlanex.gmc.util.FormatUtils;

public class DTO_Photo {
    private String Description;
    /**
     * Cache for the parsed form of ExtraInfo; null means it has not been parsed yet or parsing
     * gave null.
     */
    private DTO_Photo_Extra dtoPhotoExtra;
    private String ExtraInfo;
    private String Name;
    private int ObjectID;
    private int ObjectTypeID;
    private String PhotoLink;
    private UserLikeDTO UserLike;

    public String getDescription() {
        return Description == null ? "" : Description;
    }

    public DTO_Photo_Extra getDtoPhotoExtra() {
        // Parses only while the cache is empty, so a null ExtraInfo, which Gson turns into null,
        // leaves the field null and the next call parses again.
        if (this.dtoPhotoExtra == null) {
            this.dtoPhotoExtra = DTO_Photo_Extra.getFromString(ExtraInfo);
        }
        return this.dtoPhotoExtra;
    }

    public String getExtraInfo() {
        return ExtraInfo == null ? "" : ExtraInfo;
    }

    /**
     * Copies the raw values, so null strings stay null here and only the getters turn them into
     * "". dtoPhotoExtra is left untouched, so an earlier parse outlives the new ExtraInfo, and obj
     * must not be null.
     */
    public void getFromDtoObject(DTO_Object obj) {
        this.ObjectID = obj.getObjectID();
        this.ObjectTypeID = obj.getObjectTypeID();
        this.Name = obj.getName();
        this.Description = obj.getDescription();
        this.PhotoLink = obj.getPhotoLink();
        this.ExtraInfo = obj.getExtraInfo();
        this.UserLike = obj.getUserLike();
    }

    public String getName() {
        return Name == null ? "" : Name;
    }

    public int getObjectID() {
        return ObjectID;
    }

    public int getObjectTypeID() {
        return ObjectTypeID;
    }

    public String getPhotoLink() {
        // The stored path stays raw; the conversion runs again on every call.
        return FormatUtils.toCdnPath(PhotoLink);
    }

    public UserLikeDTO getUserLike()
    {
        // Creates and keeps an empty UserLikeDTO, so the result is never null and edits to it stay
        // with this photo.
        if(UserLike == null)
            this.UserLike = new UserLikeDTO();
        return UserLike;
    }

    public void setDescription(String value) {
        this.Description = value;
    }

    public void setDtoPhotoExtra(DTO_Photo_Extra value) {
        this.dtoPhotoExtra = value;
    }

    public void setExtraInfo(String value) {
        this.ExtraInfo = value;
    }

    public void setName(String value) {
        this.Name = value;
    }

    public void setObjectID(int value) {
        this.ObjectID = value;
    }

    public void setObjectTypeID(int value) {
        this.ObjectTypeID = value;
    }

    public void setPhotoLink(String value) {
        this.PhotoLink = value;
    }

    public void setUserLike(UserLikeDTO value) {
        this.UserLike = value;
    }

}
