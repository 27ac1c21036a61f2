/*
 * Carries the basic data of one tip: counts and IDs, its text and link, a list of PhotoDTO
 * entries, and nested place, user and like objects. Setters store values as given. On read,
 * getLinkWeb and getText turn null into "", getUserLike builds a default object on first call and
 * keeps it, and the remaining getters return the field unchanged, null included.
 */
package ixlanex.gmc.dto.place;

import java.util.List;

import ixlanex.gmc.dto.PhotoDTO;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.dto.UserBasicDTO;
import ixlanex.gmc.dto.UserLikeDTO;

public class TipBasicDTO {
    private String CreateDate;
    private int FriendWriteTotal;
    private int ID;
    private String LinkWeb;
    private int ObjectID;
    private int ObjectTypeID;
    /**
     * Holds several photos as a list, whereas TipDTO keeps a single ServicePhotoDTO; getPhoto
     * returns null when the list was never set.
     */
    private List<PhotoDTO> photo;
    private int PhotoID;
    private PlaceBasicDTO PlaceBasicInfo;
    private String Text;
    private int TotalComment;
    private int TotalLike;
    private UserBasicDTO UserBasicInfo;
    private int UserID;
    private UserLikeDTO UserLike;

    /**
     * Unlike getText and getLinkWeb there is no null guard, so an unset date reads as null.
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

    public List<PhotoDTO> getPhoto() {
        return photo;
    }

    public int getPhotoID() {
        return PhotoID;
    }

    /**
     * May return null; no default object is created here, in contrast with getUserLike.
     */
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
     * The first call on a null field stores a new UserLikeDTO, so this getter never yields null
     * and the returned instance is shared with later calls.
     */
    public UserLikeDTO getUserLike() {
        if (UserLike == null) {
            UserLike = new UserLikeDTO();
        }

        return UserLike;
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

    public void setPhoto(List<PhotoDTO> photo) {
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
