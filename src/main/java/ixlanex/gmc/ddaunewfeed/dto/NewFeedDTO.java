/*
 * Holds one news-feed entry as a plain bean. Int fields default to 0, and string fields come back
 * as "" when null, except CreateDate and UpdateDate, which are returned raw and may be null.
 * AvatarImage is stored as given and passed through FormatUtils.toCdnPath on every read, so the
 * field and its getter can differ. The ImageIDList, ImageLinkList and PlaceIDList values are each
 * held as a single string, and this class only stores and returns them.
 */
package ixlanex.gmc.ddaunewfeed.dto;

import java.io.Serializable;

import ixlanex.gmc.util.FormatUtils;

/**
 * Serializable holds because every field is a primitive or a String.
 */
public class NewFeedDTO implements Serializable {

    private int ActionTypeID;
    private String AvatarImage;
    private int AvatarObjectID;
    private int AvatarObjectTypeID;
    private String CreateDate;
    private String Description;
    private String ExtraInfo;
    private String ExtraMobileInfo;
    private String ExtraTitle;
    private int ID;
    /**
     * Stored as one string; nothing here splits it or checks its contents.
     */
    private String ImageIDList;
    private String ImageLinkList;
    private int MainObjectID;
    private int MainObjectTypeID;
    private int NewsFeedOrder;
    private String PlaceIDList;
    private String Text;
    private String Title;
    private String UpdateDate;

    public int getActionTypeID() {
        return ActionTypeID;
    }

    public String getAvatarImage() {
        // Returns the converted form; the raw value from setAvatarImage is never changed.
        return FormatUtils.toCdnPath(AvatarImage);
    }

    public int getAvatarObjectID() {
        return AvatarObjectID;
    }

    public int getAvatarObjectTypeID() {
        return AvatarObjectTypeID;
    }

    public String getCreateDate() {
        // Unlike most string getters here, there is no null check, so callers must handle null.
        return CreateDate;
    }

    public String getDescription() {
        // Null becomes "", so callers can call String methods directly, while the field itself
        // still holds null.
        return Description == null ? "" : Description;
    }

    public String getExtraInfo() {
        return ExtraInfo == null ? "" : ExtraInfo;
    }

    public String getExtraMobileInfo() {
        return ExtraMobileInfo == null ? "" : ExtraMobileInfo;
    }

    public String getExtraTitle() {
        return ExtraTitle == null ? "" : ExtraTitle;
    }

    public int getID() {
        return ID;
    }

    public String getImageIDList() {
        return ImageIDList == null ? "" : ImageIDList;
    }

    public String getImageLinkList() {
        return ImageLinkList == null ? "" : ImageLinkList;
    }

    public int getMainObjectID() {
        return MainObjectID;
    }

    public int getMainObjectTypeID() {
        return MainObjectTypeID;
    }

    public int getNewsFeedOrder() {
        return NewsFeedOrder;
    }

    public String getPlaceIDList() {
        return PlaceIDList == null ? "" : PlaceIDList;
    }

    public String getText() {
        return Text == null ? "" : Text;
    }

    public String getTitle() {
        return Title == null ? "" : Title;
    }

    public String getUpdateDate() {
        // Returned raw like CreateDate, so it may be null.
        return UpdateDate;
    }

    public void setActionTypeID(int value) {
        this.ActionTypeID = value;
    }

    /**
     * Stores the path as given; conversion happens only in getAvatarImage.
     */
    public void setAvatarImage(String value) {
        this.AvatarImage = value;
    }

    public void setAvatarObjectID(int value) {
        this.AvatarObjectID = value;
    }

    public void setAvatarObjectTypeID(int value) {
        this.AvatarObjectTypeID = value;
    }

    public void setCreateDate(String value) {
        this.CreateDate = value;
    }

    public void setDescription(String value) {
        this.Description = value;
    }

    public void setExtraInfo(String value) {
        this.ExtraInfo = value;
    }

    public void setExtraMobileInfo(String value) {
        this.ExtraMobileInfo = value;
    }

    public void setExtraTitle(String value) {
        this.ExtraTitle = value;
    }

    public void setID(int value) {
        this.ID = value;
    }

    public void setImageIDList(String value) {
        this.ImageIDList = value;
    }

    public void setImageLinkList(String value) {
        this.ImageLinkList = value;
    }

    public void setMainObjectID(int value) {
        this.MainObjectID = value;
    }

    public void setMainObjectTypeID(int value) {
        this.MainObjectTypeID = value;
    }

    public void setNewsFeedOrder(int value) {
        this.NewsFeedOrder = value;
    }

    public void setPlaceIDList(String value) {
        this.PlaceIDList = value;
    }

    public void setText(String value) {
        this.Text = value;
    }

    public void setTitle(String value) {
        this.Title = value;
    }

    public void setUpdateDate(String value) {
        this.UpdateDate = value;
    }
}
