/*
 * Carries one news item as a Serializable bean: its author's id, name and basic profile, its
 * title, tag, body, photo, category, web link, hot and deleted flags, and its comment, share and
 * view counts. The text getters turn a null field into an empty string, so callers can print or
 * join values without null checks. CreateDate and the basic profile are returned as stored and may
 * be null. The like state is created on first read and then kept, so this item owns one
 * UserLikeDTO instance from that point on.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

public class NewsDTO implements Serializable {
    /**
     * Nothing defaults this field: getUserBasicInfo returns null until setUserBasicInfo is called,
     * so callers must check it before use.
     */
    private UserBasicDTO UserBasicInfo;
    private String Title;
    private String Tag;
    private String Content;
    /**
     * This is the one text field that gets no "" substitution, so getCreateDate can return null.
     */
    private String CreateDate;
    private String NewsPhoto;
    private int UserID;
    private int PhotoID;
    private int Priority;
    private int ID;
    private boolean IsDeleted;
    private int TotalComment;
    private int TotalShare;
    private int TotalView;
    private String UserName;
    private int CategoryNewID;
    private boolean IsHot;
    private String CategoryNewName;
    /**
     * Filled lazily by getUserLike; it stays null only until the first read.
     */
    private UserLikeDTO UserLike;
    private String LinkWeb;
    
    public int getCategoryNewID() {
        return this.CategoryNewID;
    }
    
    public String getCategoryNewName() {
        return (this.CategoryNewName == null) ? "" : this.CategoryNewName;
    }
    
    public String getContent() {
        return (this.Content == null) ? "" : this.Content;
    }
    
    public String getCreateDate() {
        return this.CreateDate;
    }
    
    public int getID() {
        return this.ID;
    }
    
    public String getLinkWeb() {
        return (this.LinkWeb == null) ? "" : this.LinkWeb;
    }
    
    public String getNewsPhoto() {
        return (this.NewsPhoto == null) ? "" : this.NewsPhoto;
    }
    
    /**
     * The int field is boxed on return, so this never returns null; a photo id that was never set
     * reads as 0.
     */
    public Integer getPhotoID() {
        return this.PhotoID;
    }
    
    /**
     * Boxed in the same way as getPhotoID, so an unset priority reads as 0, never null.
     */
    public Integer getPriority() {
        return this.Priority;
    }
    
    public String getTag() {
        return (this.Tag == null) ? "" : this.Tag;
    }
    
    public String getTitle() {
        return (this.Title == null) ? "" : this.Title;
    }
    
    public int getTotalComment() {
        return this.TotalComment;
    }
    
    public int getTotalShare() {
        return this.TotalShare;
    }
    
    public int getTotalView() {
        return this.TotalView;
    }
    
    public UserBasicDTO getUserBasicInfo() {
        return this.UserBasicInfo;
    }
    
    public int getUserID() {
        return this.UserID;
    }
    
    /**
     * The default is stored before it is returned, so every later call returns the same instance
     * and a caller's changes to it stay on this item. Calling setUserLike(null) makes the next
     * read build a fresh object.
     */
    public UserLikeDTO getUserLike() {
        if (this.UserLike == null) {
            this.UserLike = new UserLikeDTO();
        }
        return this.UserLike;
    }
    
    public String getUserName() {
        return (this.UserName == null) ? "" : this.UserName;
    }
    
    public boolean isIsDeleted() {
        return this.IsDeleted;
    }
    
    public boolean isIsHot() {
        return this.IsHot;
    }
    
    public void setCategoryNewID(final int CategoryNewID) {
        this.CategoryNewID = CategoryNewID;
    }
    
    public void setCategoryNewName(final String CategoryNewName) {
        this.CategoryNewName = CategoryNewName;
    }
    
    public void setContent(final String Content) {
        this.Content = Content;
    }
    
    public void setCreateDate(final String CreateDate) {
        this.CreateDate = CreateDate;
    }
    
    public void setID(final int ID) {
        this.ID = ID;
    }
    
    public void setIsDeleted(final boolean IsDeleted) {
        this.IsDeleted = IsDeleted;
    }
    
    public void setIsHot(final boolean IsHot) {
        this.IsHot = IsHot;
    }
    
    public void setLinkWeb(final String LinkWeb) {
        this.LinkWeb = LinkWeb;
    }
    
    public void setNewsPhoto(final String newsPhoto) {
        this.NewsPhoto = newsPhoto;
    }
    
    /**
     * The Integer argument is unboxed into an int field, so passing null throws
     * NullPointerException instead of clearing the value.
     */
    public void setPhotoID(final Integer photoID) {
        this.PhotoID = photoID;
    }
    
    /**
     * Unboxes in the same way as setPhotoID, so a null priority throws NullPointerException.
     */
    public void setPriority(final Integer priority) {
        this.Priority = priority;
    }
    
    public void setTag(final String tag) {
        this.Tag = tag;
    }
    
    public void setTitle(final String title) {
        this.Title = title;
    }
    
    public void setTotalComment(final int TotalComment) {
        this.TotalComment = TotalComment;
    }
    
    public void setTotalShare(final int TotalShare) {
        this.TotalShare = TotalShare;
    }
    
    public void setTotalView(final int TotalView) {
        this.TotalView = TotalView;
    }
    
    public void setUserBasicInfo(final UserBasicDTO UserBasicInfo) {
        this.UserBasicInfo = UserBasicInfo;
    }
    
    public void setUserID(final int UserID) {
        this.UserID = UserID;
    }
    
    public void setUserLike(final UserLikeDTO UserLike) {
        this.UserLike = UserLike;
    }
    
    public void setUserName(final String UserName) {
        this.UserName = UserName;
    }
}
