/*
 * Holds one bookmark group with its owner, flags, photo and counters. Null strings read back as
 * "", PhotoLink goes through FormatUtils.toCdnPath on each read, and the two flags are stored as
 * primitives even though their setters take Boolean.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

import ixlanex.gmc.util.FormatUtils;

public class BookmarkGroupDTO implements Serializable {
    private String Description;
    private int ID;
    private boolean IsDefault;
    private boolean IsPublic;
    private String Name;
    private String PhotoLink;
    /**
     * A plain int counter; its name, TotalCommentint, is used as is by the getter and setter, so
     * any mapping by name must match it exactly.
     */
    private int TotalCommentint;
    private int TotalLike;
    private int TotalPlace;
    private int UserID;

    public String getDescription() {
        return Description == null ? "" : Description;
    }

    public int getID() {
        return ID;
    }

    public boolean getIsDefault() {
        return IsDefault;
    }

    public boolean getIsPublic() {
        return IsPublic;
    }

    public String getName() {
        return Name == null ? "" : Name;
    }

    public String getPhotoLink() {
        // Converted on read only; the field keeps the raw path.
        return FormatUtils.toCdnPath(PhotoLink);
    }

    public int getTotalCommentint() {
        return TotalCommentint;
    }

    public int getTotalLike() {
        return TotalLike;
    }

    public int getTotalPlace() {
        return TotalPlace;
    }

    public int getUserID() {
        return UserID;
    }

    public void setDescription(String value) {
        this.Description = value;
    }

    public void setID(int value) {
        this.ID = value;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException; the field can never be
     * null and defaults to false.
     */
    public void setIsDefault(Boolean value) {
        this.IsDefault = value.booleanValue();
    }

    /**
     * Follows the same unboxing rule as setIsDefault.
     */
    public void setIsPublic(Boolean value) {
        this.IsPublic = value.booleanValue();
    }

    public void setName(String value) {
        this.Name = value;
    }

    public void setPhotoLink(String value) {
        this.PhotoLink = value;
    }

    public void setTotalCommentint(int value) {
        this.TotalCommentint = value;
    }

    public void setTotalLike(int value) {
        this.TotalLike = value;
    }

    public void setTotalPlace(int value) {
        this.TotalPlace = value;
    }

    public void setUserID(int value) {
        this.UserID = value;
    }

}
