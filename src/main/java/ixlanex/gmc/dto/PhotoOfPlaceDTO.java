/*
 * Links a photo to its album and its place and adds a description, a creation date and helpful,
 * like and view counts. Album name, description and place name read as "" when unset. The photo
 * link goes through FormatUtils.toCdnPath on every read. Unlike PhotoDTO, this class is not
 * Serializable and holds no owner or like data.
 */
package ixlanex.gmc.dto;

import ixlanex.gmc.util.FormatUtils;

public class PhotoOfPlaceDTO
{
    /**
     * These fields are public, so reading PhotoLink directly gives the raw link without the
     * toCdnPath conversion that getPhotoLink applies.
     */
    public int AlbumID;
    public String AlbumName;
    public String CreateDate;
    public String Description;
    public int PhotoID;
    public String PhotoLink;
    public int PlaceID;
    public String PlaceName;
    public int TotalHelpful;
    public int TotalLike;
    public int TotalView;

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
        // The date is returned as stored, with no "" default, so this can return null.
        return this.CreateDate;
    }

    public String getDescription()
    {
        String str = this.Description;
        if (this.Description == null)
            str = "";
        return str;
    }

    public int getPhotoID()
    {
        return this.PhotoID;
    }

    public String getPhotoLink()
    {
        // The conversion runs on read only, so setPhotoLink stores the value exactly as given.
        return FormatUtils.toCdnPath(this.PhotoLink);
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

    public void setPhotoID(int photoID)
    {
        this.PhotoID = photoID;
    }

    public void setPhotoLink(String photoLink)
    {
        this.PhotoLink = photoLink;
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
}
