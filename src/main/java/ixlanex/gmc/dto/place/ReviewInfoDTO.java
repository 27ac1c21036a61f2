/*
 * Holds one review record as a mutable bean of plain fields with getters and setters, where many
 * string getters reshape the stored value rather than return it. Text getters give an empty string
 * for null, LinkWeb and ReviewPhoto pass through FormatUtils on every read, and the UserLike
 * getter creates and keeps a default object when none was set. Setters only assign, so any
 * normalising happens on read and the field keeps whatever the setter received, null included.
 */
package ixlanex.gmc.dto.place;

import java.io.Serializable;

import ixlanex.gmc.dto.UserLikeDTO;
import ixlanex.gmc.util.FormatUtils;

public class ReviewInfoDTO implements Serializable {

    /**
     * Int fields default to 0 when never set, so a zero count or ID cannot be told apart from an
     * unset one here.
     */
    private int ApproveStateID;
    /**
     * Boxed Float rather than float, so an unset rating stays null and getAvgRating hands that
     * null through unchanged; callers that unbox it to float must check first.
     */
    private Float AvgRating;
    private String Comeback;
    private int CommentTotal;
    private String CreateDate;
    private String ExtraInfo;
    private int FollowTotal;
    private int GoAlong;
    private String HtmlText;
    private int ID;
    private boolean IsDeleted;
    private int LikeTotal;
    private String LinkWeb;
    private int ObjectID;
    private String ObjectName;
    private int ObjectTypeID;
    private String ObjectTypeName;
    /**
     * Kept as a String, not an int like the count fields around it, and its getter returns null
     * when unset.
     */
    private String PersonCount;
    private String Phone;
    private int PhotoID;
    private int PlatformID;
    private String PlatformName;
    private int Priority;
    private int RangePrice;
    private int RatingID;
    private String ReviewPhoto;
    private int SpamTotal;
    private String Text;
    private String Title;
    private int UseFulTotal;
    private int UserID;
    private UserLikeDTO UserLike;
    private String UserName;
    private int ViewTotal;
    private String Website;
    private String WifiName;
    private String WifiPass;
    private String YoutubeCode;

    private int friendWriteTotal;


    public int getApproveStateID() {
        return ApproveStateID;
    }


    public Float getAvgRating() {
        return AvgRating;
    }


    /**
     * Returns "" instead of null. The other text getters follow the same rule except getCreateDate
     * and getPersonCount, which return the stored value as is, and the two getters that go through
     * FormatUtils.
     */
    public String getComeback() {
        return Comeback == null ? "" : Comeback;
    }


    public int getCommentTotal() {
        return CommentTotal;
    }


    /**
     * No null guard: an unset date comes back as null, unlike most String getters here.
     */
    public String getCreateDate() {
        return CreateDate;
    }


    public String getExtraInfo() {
        return ExtraInfo == null ? "" : ExtraInfo;
    }


    public int getFollowTotal() {
        return FollowTotal;
    }

    public int getFriendWriteTotal() {
        return friendWriteTotal;
    }

    public int getGoAlong() {
        return GoAlong;
    }


    public String getHtmlText() {
        return HtmlText == null ? "" : HtmlText;
    }


    public int getID() {
        return ID;
    }


    /**
     * Reads the primitive flag, so it is false until setIsDeleted stores true.
     */
    public boolean getIsDeleted() {
        return IsDeleted;
    }

    public int getLikeTotal() {
        return LikeTotal;
    }


    public String getLinkWeb() {
        // The stored value is transformed by FormatUtils.replaceDomain on every call rather than
        // once in the setter, so repeated reads repeat the work and the field keeps the raw string
        // as set.
        return FormatUtils.replaceDomain(LinkWeb);
    }


    public int getObjectID() {
        return ObjectID;
    }


    public String getObjectName() {
        return ObjectName == null ? "" : ObjectName;
    }


    public int getObjectTypeID() {
        return ObjectTypeID;
    }


    public String getObjectTypeName() {
        return ObjectTypeName == null ? "" : ObjectTypeName;
    }


    /**
     * Returns null when unset; there is no empty-string default like the one the neighbouring
     * getters apply.
     */
    public String getPersonCount() {
        return PersonCount;
    }


    public String getPhone() {
        return Phone == null ? "" : Phone;
    }


    public int getPhotoID() {
        return PhotoID;
    }


    public int getPlatformID() {
        return PlatformID;
    }


    public String getPlatformName() {
        return PlatformName == null ? "" : PlatformName;
    }


    public int getPriority() {
        return Priority;
    }


    public int getRangePrice() {
        return RangePrice;
    }


    public int getRatingID() {
        return RatingID;
    }


    public String getReviewPhoto() {
        // Like getLinkWeb, the raw stored path is mapped through FormatUtils.toCdnPath at read
        // time, while setReviewPhoto keeps the unconverted value.
        return FormatUtils.toCdnPath(ReviewPhoto);
    }


    public int getSpamTotal() {
        return SpamTotal;
    }


    public String getText() {
        return Text == null ? "" : Text;
    }


    public String getTitle() {
        return Title == null ? "" : Title;
    }


    public int getUseFulTotal() {
        return UseFulTotal;
    }


    public int getUserID() {
        return UserID;
    }


    /**
     * Lazily creates a default UserLikeDTO and stores it, so a getter call changes state: later
     * reads return that same instance, and edits made to it persist in this DTO. The method never
     * returns null.
     */
    public UserLikeDTO getUserLike() {
        if (UserLike == null) {
            UserLike = new UserLikeDTO();
        }

        return UserLike;
    }


    public String getUserName() {
        return UserName == null ? "" : UserName;
    }


    public int getViewTotal() {
        return ViewTotal;
    }


    public String getWebsite() {
        return Website == null ? "" : Website;
    }


    public String getWifiName() {
        return WifiName == null ? "" : WifiName;
    }


    public String getWifiPass() {
        return WifiPass == null ? "" : WifiPass;
    }


    public String getYoutubeCode() {
        return YoutubeCode == null ? "" : YoutubeCode;
    }


    public void setApproveStateID(int approveStateID) {
        ApproveStateID = approveStateID;
    }


    public void setAvgRating(Float avgRating) {
        AvgRating = avgRating;
    }


    public void setComeback(String comeback) {
        Comeback = comeback;
    }


    public void setCommentTotal(int commentTotal) {
        CommentTotal = commentTotal;
    }


    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }


    public void setExtraInfo(String extraInfo) {
        ExtraInfo = extraInfo;
    }


    public void setFollowTotal(int followTotal) {
        FollowTotal = followTotal;
    }


    public void setFriendWriteTotal(int friendWriteTotal) {
        this.friendWriteTotal = friendWriteTotal;
    }

    public void setGoAlong(int goAlong) {
        GoAlong = goAlong;
    }


    public void setHtmlText(String htmlText) {
        HtmlText = htmlText;
    }


    public void setID(int iD) {
        ID = iD;
    }


    /**
     * Takes a boxed Boolean but the field is primitive, so passing null throws
     * NullPointerException on auto-unboxing instead of clearing the flag.
     */
    public void setIsDeleted(Boolean isDeleted) {
        IsDeleted = isDeleted;
    }


    public void setLikeTotal(int likeTotal) {
        LikeTotal = likeTotal;
    }


    public void setLinkWeb(String linkWeb) {
        LinkWeb = linkWeb;
    }


    public void setObjectID(int objectID) {
        ObjectID = objectID;
    }


    public void setObjectName(String objectName) {
        ObjectName = objectName;
    }


    public void setObjectTypeID(int objectTypeID) {
        ObjectTypeID = objectTypeID;
    }


    public void setObjectTypeName(String objectTypeName) {
        ObjectTypeName = objectTypeName;
    }


    public void setPersonCount(String personCount) {
        PersonCount = personCount;
    }


    public void setPhone(String phone) {
        Phone = phone;
    }


    public void setPhotoID(int photoID) {
        PhotoID = photoID;
    }


    public void setPlatformID(int platformID) {
        PlatformID = platformID;
    }


    public void setPlatformName(String platformName) {
        PlatformName = platformName;
    }


    public void setPriority(int priority) {
        Priority = priority;
    }


    public void setRangePrice(int rangePrice) {
        RangePrice = rangePrice;
    }


    public void setRatingID(int ratingID) {
        RatingID = ratingID;
    }


    public void setReviewPhoto(String reviewPhoto) {
        ReviewPhoto = reviewPhoto;
    }


    public void setSpamTotal(int spamTotal) {
        SpamTotal = spamTotal;
    }


    public void setText(String text) {
        Text = text;
    }


    public void setTitle(String title) {
        Title = title;
    }


    public void setUseFulTotal(int useFulTotal) {
        UseFulTotal = useFulTotal;
    }


    public void setUserID(int userID) {
        UserID = userID;
    }


    /**
     * Null is accepted here; the next getUserLike call then replaces it with a fresh default
     * object.
     */
    public void setUserLike(UserLikeDTO userLike) {
        UserLike = userLike;
    }


    public void setUserName(String userName) {
        UserName = userName;
    }


    public void setViewTotal(int viewTotal) {
        ViewTotal = viewTotal;
    }


    public void setWebsite(String website) {
        Website = website;
    }


    public void setWifiName(String wifiName) {
        WifiName = wifiName;
    }


    public void setWifiPass(String wifiPass) {
        WifiPass = wifiPass;
    }


    public void setYoutubeCode(String youtubeCode) {
        YoutubeCode = youtubeCode;
    }

}
