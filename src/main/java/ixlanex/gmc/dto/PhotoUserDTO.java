/*
 * Describes a user's photo with its album, place, counts, like state and owner profile, and is
 * Serializable. Image links are held in two pairs of fields. LinkImage and LinkThumbImage are
 * filled only by the full constructor, while MyImageLink and MyImageLinkThumb are filled by both
 * the constructor and the setters. getImageLink and getLinkThumbImage read the first pair and fall
 * back to the second only when the first is null or empty. The two flags are nullable Booleans,
 * and their getters read null as false.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

public class PhotoUserDTO implements Serializable
{
    protected int AlbumID;
    protected String AlbumName;
    protected String CreateDate;
    protected String Description;
    protected int ID;
    /**
     * Boxed, so null can be stored through setIsApproved or the constructor; getIsApproved reports
     * null as false.
     */
    protected Boolean IsApproved;
    protected Boolean IsDeleted;
    protected String LinkImage;
    protected String LinkThumbImage;
    protected String MyImageLink;
    protected String MyImageLinkThumb;
    protected int PlaceID;
    protected String PlaceName;
    protected int TotalHelpful;
    protected int TotalLike;
    protected int TotalView;
    protected UserBasicDTO UserBasicInfo;
    protected int UserID;
    protected UserLikeDTO UserLike;
    protected String UserName;

    public PhotoUserDTO()
    {
    }

    /**
     * Each image argument is copied into both field pairs, so right after construction the primary
     * and fallback links are equal. The primitive isDeleted is boxed, so IsDeleted is never null
     * here, while isApproved is stored as given and may be null.
     */
    public PhotoUserDTO(int id, int userID, String userName, String createDate, String description, int albumID, String albumName, String imageLink, String linkThumbImage, UserLikeDTO userLike, UserBasicDTO userBasicInfo, boolean isDeleted, Boolean isApproved, int totalHelpful, int totalLike, int totalView, int placeID, String placeName)
    {
        this.ID = id;
        this.UserID = userID;
        this.UserName = userName;
        this.CreateDate = createDate;
        this.Description = description;
        this.AlbumID = albumID;
        this.AlbumName = albumName;
        this.LinkImage = imageLink;
        this.LinkThumbImage = linkThumbImage;
        this.MyImageLink = imageLink;
        this.MyImageLinkThumb = linkThumbImage;
        this.UserLike = userLike;
        this.UserBasicInfo = userBasicInfo;
        this.IsDeleted = Boolean.valueOf(isDeleted);
        this.IsApproved = isApproved;
        this.TotalHelpful = totalHelpful;
        this.TotalLike = totalLike;
        this.TotalView = totalView;
        this.PlaceID = placeID;
        this.PlaceName = placeName;
    }

    /**
     * Private helper for getImageLink. It returns "" for null, so the image fallback never yields
     * null.
     */
    private String getMyImageLink()
    {
        String str = this.MyImageLink;
        if (this.MyImageLink == null)
            str = "";
        return str;
    }

    public int getAlbumID()
    {
        return this.AlbumID;
    }

    public String getAlbumName()
    {
        String str = this.AlbumName;
        if (this.AlbumName == null)
            str = "";
        return str;
    }

    public String getCreateDate()
    {
        // Returned as stored, with no "" default, so this may be null.
        return this.CreateDate;
    }

    public String getDescription()
    {
        String str = this.Description;
        if (this.Description == null)
            str = "";
        return str;
    }

    public int getID()
    {
        return this.ID;
    }

    public String getImageLink()
    {
        String str;
        // Example: after construction with imageLink "a" and a later setImageLink("b"), LinkImage
        // is still "a", so this returns "a". If the constructor had been given "", it would return
        // "b".
        if ((this.LinkImage == null) || (this.LinkImage.equals("")))
            str = getMyImageLink();
        else
            str = this.LinkImage;
        return str;
    }

    public boolean getIsApproved()
    {
        // Boolean.TRUE.equals treats null the same as FALSE, so no unboxing exception can occur.
        return Boolean.TRUE.equals(this.IsApproved);
    }

    public boolean getIsDeleted()
    {
        return Boolean.TRUE.equals(this.IsDeleted);
    }

    public String getLinkThumbImage()
    {
        String str;
        // The fallback is MyImageLinkThumb as stored, with no "" substitution, so this returns
        // null when both thumbnail fields are unset.
        if ((this.LinkThumbImage == null) || (this.LinkThumbImage.equals("")))
            str = this.MyImageLinkThumb;
        else
            str = this.LinkThumbImage;
        return str;
    }

    public int getPlaceID()
    {
        return this.PlaceID;
    }

    public String getPlaceName()
    {
        String str = this.PlaceName;
        if (this.PlaceName == null)
            str = "";
        return str;
    }

    public int getTotalHelpful()
    {
        return this.TotalHelpful;
    }

    public int getTotalLike()
    {
        return this.TotalLike;
    }

    public int getTotalView()
    {
        return this.TotalView;
    }

    public UserBasicDTO getUserBasicInfo()
    {
        return this.UserBasicInfo;
    }

    public int getUserID()
    {
        return this.UserID;
    }

    public UserLikeDTO getUserLike()
    {
        // The default is created once and kept, so repeated reads return the same shared instance.
        if (this.UserLike == null)
            this.UserLike = new UserLikeDTO();
        return this.UserLike;
    }

    public String getUserName()
    {
        String str = this.UserName;
        if (this.UserName == null)
            str = "";
        return str;
    }

    public void setAlbumID(int albumID)
    {
        this.AlbumID = albumID;
    }

    public void setAlbumName(String albumName)
    {
        this.AlbumName = albumName;
    }

    public void setCreateDate(String createDate)
    {
        this.CreateDate = createDate;
    }

    public void setDescription(String description)
    {
        this.Description = description;
    }

    public void setID(int id)
    {
        this.ID = id;
    }

    /**
     * Only the fallback field MyImageLink changes. getImageLink returns this value only while
     * LinkImage is null or empty.
     */
    public void setImageLink(String imageLink)
    {
        this.MyImageLink = imageLink;
    }

    public void setIsApproved(Boolean isApproved)
    {
        this.IsApproved = isApproved;
    }

    public void setIsDeleted(Boolean isDeleted)
    {
        this.IsDeleted = isDeleted;
    }

    public void setLinkThumbImage(String linkThumbImage)
    {
        // Like setImageLink, this changes only the fallback MyImageLinkThumb, not LinkThumbImage.
        this.MyImageLinkThumb = linkThumbImage;
    }

    public void setPlaceID(int placeID)
    {
        this.PlaceID = placeID;
    }

    public void setPlaceName(String placeName)
    {
        this.PlaceName = placeName;
    }

    public void setTotalHelpful(int totalHelpful)
    {
        this.TotalHelpful = totalHelpful;
    }

    public void setTotalLike(int totalLike)
    {
        this.TotalLike = totalLike;
    }

    public void setTotalView(int totalView)
    {
        this.TotalView = totalView;
    }

    public void setUserBasicInfo(UserBasicDTO userBasicInfo)
    {
        this.UserBasicInfo = userBasicInfo;
    }

    public void setUserID(int userID)
    {
        this.UserID = userID;
    }

    public void setUserLike(UserLikeDTO userLike)
    {
        this.UserLike = userLike;
    }

    public void setUserName(String userName)
    {
        this.UserName = userName;
    }
}
