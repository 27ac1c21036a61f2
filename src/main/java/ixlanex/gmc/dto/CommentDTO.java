/*
 * Holds one comment on an object, identified by ObjectID together with ObjectTypeID, with its
 * author, platform, style, like and spam counts and a deletion flag. The fields are public, so
 * they can be set without the setters. The getters turn null Content, PlatformName and StyleName
 * into "" but leave CreateDate raw.
 */
package ixlanex.gmc.dto;

public class CommentDTO {
    public String Content;
    public String CreateDate;
    public int ID;
    public boolean IsDeleted;
    /**
     * Counters are plain ints with no range check, and nothing here changes them.
     */
    public int LikeTotal;
    /**
     * ObjectID and ObjectTypeID are stored side by side with no check between them.
     */
    public int ObjectID;
    public int ObjectTypeID;
    public int PlatformID;
    public String PlatformName;
    public int SpamTotal;
    public int StyleID;
    public String StyleName;
    public int UserID;

    public String getContent() {
        return Content == null ? "" : Content;
    }

    public String getCreateDate() {
        // Returned without a null check, unlike the other string getters in this class.
        return CreateDate;
    }

    public int getID() {
        return ID;
    }

    public boolean getIsDeleted() {
        return IsDeleted;
    }

    public int getLikeTotal() {
        return LikeTotal;
    }

    public int getObjectID() {
        return ObjectID;
    }

    public int getObjectTypeID() {
        return ObjectTypeID;
    }

    public int getPlatformID() {
        return PlatformID;
    }

    public String getPlatformName() {
        return PlatformName == null ? "" : PlatformName;
    }

    public int getSpamTotal() {
        return SpamTotal;
    }

    public int getStyleID() {
        return StyleID;
    }

    public String getStyleName() {
        return StyleName == null ? "" : StyleName;
    }

    public int getUserID() {
        return UserID;
    }

    public void setContent(String value) {
        this.Content = value;
    }

    public void setCreateDate(String value) {
        this.CreateDate = value;
    }

    public void setID(int value) {
        this.ID = value;
    }

    /**
     * Unboxes its argument, so null throws NullPointerException.
     */
    public void setIsDeleted(Boolean value) {
        this.IsDeleted = value.booleanValue();
    }

    public void setLikeTotal(int value) {
        this.LikeTotal = value;
    }

    public void setObjectID(int value) {
        this.ObjectID = value;
    }

    public void setObjectTypeID(int value) {
        this.ObjectTypeID = value;
    }

    public void setPlatformID(int value) {
        this.PlatformID = value;
    }

    public void setPlatformName(String value) {
        this.PlatformName = value;
    }

    public void setSpamTotal(int value) {
        this.SpamTotal = value;
    }

    public void setStyleID(int value) {
        this.StyleID = value;
    }

    /**
     * Stores the name as given, and getStyleName turns a null into "".
     */
    public void setStyleName(String value) {
        this.StyleName = value;
    }

    public void setUserID(int value) {
        this.UserID = value;
    }

}
