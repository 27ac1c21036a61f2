/*
 * Holds one discussion post: its author, content, category and province IDs, the latest commenter,
 * and the view and comment counts. Content and LastUserComment come back as an empty string when
 * null. getCreateDate and getUserCreateTalk can return null, so callers that show the date or the
 * author need their own check. CreateDate is kept as a string and is not parsed here.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

public class TalkDTO implements Serializable {

    private int ID;
    private int UserID;
    private String Content;
    private int CategoryTopicID;
    private int ProvinceID;
    /**
     * LastUserCommentID and LastUserComment are set independently, and nothing here keeps them
     * consistent, so a caller updating one should also set the other.
     */
    private int LastUserCommentID;
    private String LastUserComment;
    private int TotalView;
    private int TotalComment;
    private String CreateDate;
    private boolean IsDeleted;
    private UserBasicDTO UserCreateTalk;

    public int getCategoryTopicID() {
        return CategoryTopicID;
    }

    public String getContent() {
        if (Content == null)
            return "";
        return Content;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public int getID() {
        return ID;
    }

    public boolean getIsDeleted() {
        return IsDeleted;
    }

    public String getLastUserComment() {
        if (LastUserComment == null)
            return "";
        return LastUserComment;
    }

    public int getLastUserCommentID() {
        return LastUserCommentID;
    }

    public int getProvinceID() {
        return ProvinceID;
    }

    public int getTotalComment() {
        return TotalComment;
    }

    public int getTotalView() {
        return TotalView;
    }

    public UserBasicDTO getUserCreateTalk() {
        return UserCreateTalk;
    }

    public int getUserID() {
        return UserID;
    }

    public void setCategoryTopicID(int categoryTopicID) {
        CategoryTopicID = categoryTopicID;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    /**
     * Unboxes the argument, so a null Boolean throws NullPointerException.
     */
    public void setIsDeleted(Boolean isDeleted) {
        IsDeleted = isDeleted;
    }

    public void setLastUserComment(String lastUserComment) {
        LastUserComment = lastUserComment;
    }

    public void setLastUserCommentID(int lastUserCommentID) {
        LastUserCommentID = lastUserCommentID;
    }

    public void setProvinceID(int provinceID) {
        ProvinceID = provinceID;
    }

    public void setTotalComment(int totalComment) {
        TotalComment = totalComment;
    }

    public void setTotalView(int totalView) {
        TotalView = totalView;
    }

    public void setUserCreateTalk(UserBasicDTO userCreateTalk) {
        UserCreateTalk = userCreateTalk;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }
}
