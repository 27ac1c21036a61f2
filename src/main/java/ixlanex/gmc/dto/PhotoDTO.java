/*
 * Represents one photo with its album, owner and target object ids, name, description, counts and
 * several image links, and is Serializable. The image getters pass the stored links through
 * ImageUrlHelper.normalizeImageUrl. getMyImageLink falls back to the thumbnail, so the thumbnail
 * stands in for a missing full-size image. Most fields are public, so reading them directly skips
 * both the normalization and the "" defaults the getters apply. Only UserBasicInfo and UserLike
 * must be reached through their accessors.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

import ixlanex.gmc.util.ImageUrlHelper;

public class PhotoDTO implements Serializable
{
    /**
     * Writing these public fields directly has the same effect as calling the setters, because the
     * setters add no checks or conversion.
     */
    public int AlbumID;
    public String CreateDate;
    public String Description;
    public int ID;
    public String ImageLink;
    public boolean IsDeleted;
    public String MyImageLink;
    public String MyImageLinkThumb;
    public String Name;
    public int ObjectID;
    public int ObjectTypeID;
    public int Priority;
    public int TotalHelpful;
    public int TotalLike;
    public int TotalView;
    private UserBasicDTO UserBasicInfo;
    public int UserID;
    private UserLikeDTO UserLike;

    public int getAlbumID()
    {
        return this.AlbumID;
    }

    public String getCreateDate()
    {
        return this.CreateDate;
    }

    public String getDescription()
    {
        // A null description becomes "", so callers can render it without a check; an empty string
        // is returned unchanged.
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
        // Normalization runs on every read and leaves the stored ImageLink unchanged.
        return ImageUrlHelper.normalizeImageUrl(this.ImageLink);
    }

    public boolean getIsDeleted()
    {
        return this.IsDeleted;
    }

    public String getMyImageLink()
    {
        // Falls back to the thumbnail when no full-size link is set
        if ((this.MyImageLink == null) || (this.MyImageLink.length() == 0))
            return getMyImageLinkThumb();
        // This line is reached only for a non-empty link, so normalizeImageUrl never gets null or
        // "" here.
        return ImageUrlHelper.normalizeImageUrl(this.MyImageLink);
    }

    public String getMyImageLinkThumb()
    {
        // There is no further fallback here: whatever normalizeImageUrl returns for a null or
        // empty thumbnail goes straight to callers, including callers of getMyImageLink.
        return ImageUrlHelper.normalizeImageUrl(MyImageLinkThumb);
    }

    public String getName()
    {
        String str = this.Name;
        if (this.Name == null)
            str = "";
        return str;
    }

    public int getObjectID()
    {
        return this.ObjectID;
    }

    public int getObjectTypeID()
    {
        return this.ObjectTypeID;
    }

    public int getPriority()
    {
        return this.Priority;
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

    /**
     * May return null, because no default is created, unlike getUserLike.
     */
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
        // The first read stores a new UserLikeDTO, so later reads share that instance and any
        // edits to it stay on this photo.
        if (this.UserLike == null)
            this.UserLike = new UserLikeDTO();
        return this.UserLike;
    }

    public void setAlbumID(int albumID)
    {
        this.AlbumID = albumID;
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

    public void setImageLink(String imageLink)
    {
        this.ImageLink = imageLink;
    }

    public void setIsDeleted(Boolean isDeleted)
    {
        // The argument is unboxed, so passing null throws NullPointerException.
        this.IsDeleted = isDeleted.booleanValue();
    }

    public void setMyImageLink(String myImageLink)
    {
        this.MyImageLink = myImageLink;
    }

    public void setMyImageLinkThumb(String myImageLinkThumb)
    {
        this.MyImageLinkThumb = myImageLinkThumb;
    }

    public void setName(String name)
    {
        this.Name = name;
    }

    public void setObjectID(int objectID)
    {
        this.ObjectID = objectID;
    }

    public void setObjectTypeID(int objectTypeID)
    {
        this.ObjectTypeID = objectTypeID;
    }

    public void setPriority(int priority)
    {
        this.Priority = priority;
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
}
