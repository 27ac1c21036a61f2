/*
 * Carries one message between two users: sender and recipient ids and names, title, text, creation
 * date and three status flags. The getters for the name, title and text strings turn a null field
 * into an empty string, so callers can concatenate or measure them without a null check. The
 * creation date is returned as stored and may be null. Setters store values unchanged.
 */
package ixlanex.gmc.dto;

public class UserMessageDTO {

    /**
     * The message id and both user ids stay 0 until set, so a 0 here cannot be told apart from an
     * unset value.
     */
    private int ID, FromUserID, ToUserID;
    private String CreateDate, Text, Title, FromUserName, ToUserName;
    private boolean IsDeleted, IsDelivered, IsRead;

    public String getCreateDate() {
        return CreateDate;
    }

    public int getFromUserID() {
        return FromUserID;
    }

    public String getFromUserName() {
        return FromUserName == null ? "" : FromUserName;
    }

    public int getID() {
        return ID;
    }

    public String getText() {
        return Text == null ? "" : Text;
    }

    public String getTitle() {
        return Title == null ? "" : Title;
    }

    public int getToUserID() {
        return ToUserID;
    }

    public String getToUserName() {
        return ToUserName == null ? "" : ToUserName;
    }

    /**
     * Each status flag reads false until its setter is called.
     */
    public boolean isIsDeleted() {
        return IsDeleted;
    }

    public boolean isIsDelivered() {
        return IsDelivered;
    }

    public boolean isIsRead() {
        return IsRead;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setFromUserID(int fromUserID) {
        FromUserID = fromUserID;
    }

    public void setFromUserName(String fromUserName) {
        FromUserName = fromUserName;
    }

    public void setID(int iD) {
        ID = iD;
    }

    public void setIsDeleted(boolean isDeleted) {
        IsDeleted = isDeleted;
    }

    public void setIsDelivered(boolean isDelivered) {
        IsDelivered = isDelivered;
    }

    public void setIsRead(boolean isRead) {
        IsRead = isRead;
    }

    public void setText(String text) {
        Text = text;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setToUserID(int toUserID) {
        ToUserID = toUserID;
    }

    public void setToUserName(String toUserName) {
        ToUserName = toUserName;
    }

}
