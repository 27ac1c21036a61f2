/*
 * Holds one tip with an approval state, counts, text, link, one ServicePhotoDTO and nested place,
 * user and like objects, and can be Java-serialized. Setters store values as given. Reads of
 * LinkWeb and Text return "" for null, the UserLike read creates and retains a default object, and
 * every other getter returns the stored value directly. It mirrors TipBasicDTO except for
 * ApproveStateID, Serializable and a single photo in place of a list.
 */
package ixlanex.gmc.dto.place;

import java.io.Serializable;

import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.dto.ServicePhotoDTO;
import ixlanex.gmc.dto.UserBasicDTO;
import ixlanex.gmc.dto.UserLikeDTO;

public class TipDTO implements Serializable {

    private int ApproveStateID;
    private String CreateDate;
    private int FriendWriteTotal;
    private int ID;
    private String LinkWeb;
    private int ObjectID;
    private int ObjectTypeID;
    /**
     * A single photo object, not a list as in TipBasicDTO; null until setPhoto is called.
     */
    private ServicePhotoDTO photo;
    private int PhotoID;
    private PlaceBasicDTO PlaceBasicInfo;
    private String Text;
    private int TotalComment;
    private int TotalLike;
    private UserBasicDTO UserBasicInfo;
    private int UserID;
    private UserLikeDTO UserLike;

    /**
     * Primitive int, so it reads 0 both when unset and when explicitly set to 0.
     */
    public int getApproveStateID() {
        return ApproveStateID;
    }

    /**
     * Returns null when unset, since only LinkWeb and Text get an empty-string default.
     */
    public String getCreateDate() {
        return CreateDate;
    }

    public int getFriendWriteTotal() {
        return FriendWriteTotal;
    }

    public int getID() {
        return ID;
    }

    public String getLinkWeb() {
        return LinkWeb == null ? "" : LinkWeb;
    }

    public int getObjectID() {
        return ObjectID;
    }

    public int getObjectTypeID() {
        return ObjectTypeID;
    }

    public ServicePhotoDTO getPhoto() {
        return photo;
    }

    public int getPhotoID() {
        return PhotoID;
    }

    public PlaceBasicDTO getPlaceBasicInfo() {
        return PlaceBasicInfo;
    }

    public String getText() {
        return Text == null ? "" : Text;
    }

    public int getTotalComment() {
        return TotalComment;
    }

    public int getTotalLike() {
        return TotalLike;
    }

    public UserBasicDTO getUserBasicInfo() {
        return UserBasicInfo;
    }

    public int getUserID() {
        return UserID;
    }

    /**
     * Lazy default: stores a new UserLikeDTO when the field is null, so the result is never null
     * and changes made to it stay on this object; setUserLike(null) makes the next call build a
     * fresh one.
     */
    public UserLikeDTO getUserLike() {
        if (UserLike == null) {
            UserLike = new UserLikeDTO();
        }

        return UserLike;
    }

    public void setApproveStateID(int approveStateID) {
        ApproveStateID = approveStateID;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setFriendWriteTotal(int friendWriteTotal) {
        FriendWriteTotal = friendWriteTotal;
    }

    public void setID(int iD) {
        ID = iD;
    }

    public void setLinkWeb(String linkWeb) {
        LinkWeb = linkWeb;
    }

    public void setObjectID(int objectID) {
        ObjectID = objectID;
    }

    public void setObjectTypeID(int objectTypeID) {
        ObjectTypeID = objectTypeID;
    }

    public void setPhoto(ServicePhotoDTO photo) {
        this.photo = photo;
    }

    public void setPhotoID(int photoID) {
        PhotoID = photoID;
    }

    public void setPlaceBasicInfo(PlaceBasicDTO placeBasicInfo) {
        PlaceBasicInfo = placeBasicInfo;
    }

    public void setText(String text) {
        Text = text;
    }

    public void setTotalComment(int totalComment) {
        TotalComment = totalComment;
    }

    public void setTotalLike(int totalLike) {
        TotalLike = totalLike;
    }

    public void setUserBasicInfo(UserBasicDTO userBasicInfo) {
        UserBasicInfo = userBasicInfo;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public void setUserLike(UserLikeDTO userLike) {
        UserLike = userLike;
    }
}
