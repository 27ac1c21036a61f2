/*
 * Carries one photo with its counters and its album, place and author details. It can be filled
 * field by field through the setters, or from a newsfeed photo through getFromNewfeedDTO, which
 * copies only a subset of fields. Image links are stored raw and passed through
 * ImageUrlHelper.normalizeImageUrl on every read, so a getter can return a different string from
 * the one given to its setter. Most string getters turn null into an empty string, but
 * getCreateDate and the nested info getters return the stored value as is, and getUserLike creates
 * a default on demand.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

import ixlanex.gmc.util.ImageUrlHelper;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Photo;

public class ServicePhotoDTO implements Serializable {
    private int ID;
    private String Name;
    private String Description;
    private String MyImageLink;
    private String MyImageLinkThumb;
    private int PlaceID;
    private int UserID;
    private String CreateDate;
    private String PlaceName;
    private int AlbumID;
    private int TotalView;
    private int TotalHelpful;
    private int TotalLike;
    private String AlbumName;
    private UserBasicDTO UserBasicInfo;
    private PlaceBasicDTO PlaceBasicInfo;
    private int PhotoID;
    private UserLikeDTO UserLike;

    public int getAlbumID() {
        return AlbumID;
    }

    public String getAlbumName() {
        if (AlbumName == null)
            return "";
        return AlbumName;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getDescription() {
        if (Description == null)
            return "";
        return Description;
    }

    /**
     * Overwrites only ID, Description, Name, both image links, CreateDate, the three totals and
     * UserLike. PlaceID, UserID, PlaceName, AlbumID, AlbumName, PhotoID and the basic-info objects
     * keep their earlier values. The ID is taken from getObjectID. It needs a non-null photo link
     * and a non-null getDtoPhotoExtra result, or it throws NullPointerException.
     */
    public void getFromNewfeedDTO(DTO_Photo photo) {
        this.ID = photo.getObjectID();
        this.Description = photo.getDescription();
        this.Name = photo.getName();
        this.MyImageLink = photo.getPhotoLink();
        // Derives the thumbnail by replacing every "640x" in the link with "320x", so
        // ".../640x480/a.jpg" becomes ".../320x480/a.jpg". A link without "640x" is used unchanged
        // as its own thumbnail.
        this.MyImageLinkThumb = photo.getPhotoLink().replace("640x", "320x");
        this.CreateDate = photo.getDtoPhotoExtra().getCreateDate();
        this.TotalHelpful = photo.getDtoPhotoExtra().getTotalHelpful();
        this.TotalLike = photo.getDtoPhotoExtra().getTotalLike();
        this.TotalView = photo.getDtoPhotoExtra().getTotalView();
        this.UserLike = photo.getUserLike();
    }

    public int getID() {
        return ID;
    }

    public String getMyImageLink() {
        // Normalizes on each call rather than when the value is stored, so the raw link stays in
        // the field.
        return ImageUrlHelper.normalizeImageUrl(MyImageLink);
    }

    public String getMyImageLinkThumb() {
        return ImageUrlHelper.normalizeImageUrl(MyImageLinkThumb);
    }

    public String getName() {
        if (Name == null)
            return "";
        return Name;
    }

    public int getPhotoID() {
        return PhotoID;
    }

    public PlaceBasicDTO getPlaceBasicInfo() {
        return PlaceBasicInfo;
    }

    public int getPlaceID() {
        return PlaceID;
    }

    public String getPlaceName() {
        if (PlaceName == null)
            return "";
        return PlaceName;
    }

    public int getTotalHelpful() {
        return TotalHelpful;
    }

    public int getTotalLike() {
        return TotalLike;
    }

    public int getTotalView() {
        return TotalView;
    }

    public UserBasicDTO getUserBasicInfo() {
        return UserBasicInfo;
    }

    public int getUserID() {
        return UserID;
    }

    /**
     * Creates and keeps a default on the first read when unset, so this never returns null, and
     * later calls return the same instance.
     */
    public UserLikeDTO getUserLike() {
        if (UserLike == null)
            UserLike = new UserLikeDTO();
        return UserLike;
    }

    public void setAlbumID(int albumID) {
        AlbumID = albumID;
    }

    public void setAlbumName(String albumName) {
        AlbumName = albumName;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setMyImageLink(String myImageLink) {
        MyImageLink = myImageLink;
    }

    public void setMyImageLinkThumb(String myImageLinkThumb) {
        MyImageLinkThumb = myImageLinkThumb;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPhotoID(int photoID) {
        PhotoID = photoID;
    }

    public void setPlaceBasicInfo(PlaceBasicDTO placeBasicInfo) {
        PlaceBasicInfo = placeBasicInfo;
    }

    public void setPlaceID(int placeID) {
        PlaceID = placeID;
    }

    public void setPlaceName(String placeName) {
        PlaceName = placeName;
    }

    public void setTotalHelpful(int totalHelpful) {
        TotalHelpful = totalHelpful;
    }

    public void setTotalLike(int totalLike) {
        TotalLike = totalLike;
    }

    public void setTotalView(int totalView) {
        TotalView = totalView;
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
