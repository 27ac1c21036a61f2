/*
 * Holds one bookmarked object with its type, text, photo, average rating and the current like
 * state. Null strings read as "", and the photo path goes through FormatUtils.toCdnPath on each
 * read. getUserLike creates and keeps an empty UserLikeDTO when none is set, so it never returns
 * null.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

import ixlanex.gmc.util.FormatUtils;

public class BookmarkObjectDTO implements Serializable {
    /**
     * A float that defaults to 0.0f; no range is enforced here.
     */
    private float AvgRating;
    private String Description;
    /**
     * Raw extra text; unlike DTO_Photo, this class has nothing that parses it.
     */
    private String ExtraInfo;
    private String Name;
    private int ObjectID;
    private int ObjectTypeID;
    private String PhotoLink;
    private UserLikeDTO UserLike;

    public float getAvgRating() {
        return AvgRating;
    }

    public String getDescription() {
        return Description == null ? "" : Description;
    }

    public String getExtraInfo() {
        return ExtraInfo == null ? "" : ExtraInfo;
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
        return FormatUtils.toCdnPath(PhotoLink);
    }

    public UserLikeDTO getUserLike() {
        // The new object is stored, so repeated calls return the same instance.
        if (UserLike == null) {
            this.UserLike = new UserLikeDTO();
        }
        return UserLike;
    }

    public void setAvgRating(float value) {
        this.AvgRating = value;
    }

    public void setDescription(String value) {
        this.Description = value;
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
