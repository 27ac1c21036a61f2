/*
 * Summarises one place: its name, address, food kind, coordinates, distance, average rating,
 * review and tip counts, photo and web link. It is Serializable. Text getters substitute "", or a
 * single space in getFoodKindNotNull, and the photo goes through FormatUtils.toCdnPath. A latitude
 * or longitude of exactly 0.0 reads as a fixed fallback value. getFromNewfeedObject fills the id,
 * name and photo from a DTO_Object, but only when its object type id is 1.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Object;

public class PlaceBasicDTO implements Serializable
{
    private double AvgRating;
    private double Distance;
    private String FoodKind;
    private String FullAddress;
    private int ID;
    private double Lat;
    private String LinkWeb;
    private double Lng;
    private String Name;
    private int ObjectTypeID;
    private String PlacePhoto;
    private int ReviewTotal;
    private int TipTotal;

    public double getAvgRating()
    {
        return this.AvgRating;
    }

    public double getDistance()
    {
        return this.Distance;
    }

    public String getFoodKind()
    {
        String str = this.FoodKind;
        if (this.FoodKind == null)
            str = "";
        return str;
    }

    public String getFoodKindNotNull()
    {
        String str = this.FoodKind;
        // Returns a single space rather than "" for null or empty input, so the result always has
        // at least one character. Example: "" gives " " and "Pho" gives "Pho".
        if ((this.FoodKind == null) || (this.FoodKind.length() == 0))
            str = " ";
        return str;
    }

    /**
     * Despite its get prefix, this method changes the place and returns nothing. The argument must
     * be non-null, because its getter is called before any check. For any object type id other
     * than 1, every field keeps its prior value; otherwise only ID, Name and PlacePhoto are
     * overwritten.
     */
    public void getFromNewfeedObject(DTO_Object newfeedObject)
    {
        if (newfeedObject.getObjectTypeID() == 1)
        {
            this.ID = newfeedObject.getObjectID();
            this.Name = newfeedObject.getName();
            this.PlacePhoto = newfeedObject.getPhotoLink();
        }
    }

    public String getFullAddress()
    {
        String str = this.FullAddress;
        if (this.FullAddress == null)
            str = "";
        return str;
    }

    public int getID()
    {
        return this.ID;
    }

    public double getLat()
    {
        double d = this.Lat;
        // A stored latitude of exactly 0.0 is treated as unset and replaced by a fixed constant.
        // getLng does the same, so an unset place reads as one fixed point rather than (0, 0).
        if (this.Lat == 0.0D)
            d = 10.756410598754883D;
        return d;
    }

    public String getLinkWeb()
    {
        // Unlike the other text getters, this returns null when the link was never set.
        return this.LinkWeb;
    }

    public double getLng()
    {
        double d = this.Lng;
        if (this.Lng == 0.0D)
            d = 106.68460845947266D;
        return d;
    }

    public String getName()
    {
        String str = this.Name;
        if (this.Name == null)
            str = "";
        return str;
    }

    public int getObjectTypeID()
    {
        return this.ObjectTypeID;
    }

    public String getPlacePhoto()
    {
        // The conversion runs on read, so setPlacePhoto and getFromNewfeedObject store the raw
        // link.
        return FormatUtils.toCdnPath(this.PlacePhoto);
    }

    public int getReviewTotal()
    {
        return this.ReviewTotal;
    }

    public int getTipTotal()
    {
        return this.TipTotal;
    }

    public void setAvgRating(double avgRating)
    {
        this.AvgRating = avgRating;
    }

    /**
     * A null distance is stored as 0.0, so the primitive field always holds a number.
     */
    public void setDistance(Double distance)
    {
        if (distance == null)
            this.Distance = 0.0D;
        else
            this.Distance = distance.doubleValue();
    }

    public void setFoodKind(String foodKind)
    {
        this.FoodKind = foodKind;
    }

    public void setFullAddress(String fullAddress)
    {
        this.FullAddress = fullAddress;
    }

    public void setID(int id)
    {
        this.ID = id;
    }

    public void setLat(double lat)
    {
        this.Lat = lat;
    }

    public void setLinkWeb(String linkWeb)
    {
        this.LinkWeb = linkWeb;
    }

    public void setLng(double lng)
    {
        this.Lng = lng;
    }

    public void setName(String name)
    {
        this.Name = name;
    }

    public void setObjectTypeID(int objectTypeID)
    {
        this.ObjectTypeID = objectTypeID;
    }

    public void setPlacePhoto(String placePhoto)
    {
        this.PlacePhoto = placePhoto;
    }

    public void setReviewTotal(int reviewTotal)
    {
        this.ReviewTotal = reviewTotal;
    }

    public void setTipTotal(int tipTotal)
    {
        this.TipTotal = tipTotal;
    }
}
