/*
 * Records one user check-in at a place, with its text, creation date and deleted flag. Place name,
 * text and user name read as "" when unset, while CreateDate is returned as stored and may be
 * null.
 */
package ixlanex.gmc.dto;

public class PlaceCheckinDTO
{
    private String CreateDate;
    private int ID;
    /**
     * A primitive flag, so a check-in that was never set reads as not deleted. setIsDeleted also
     * takes a primitive, so no null can reach this field.
     */
    private boolean IsDeleted;
    private int PlaceID;
    private String PlaceName;
    private String Text;
    private int UserID;
    private String UserName;

    public String getCreateDate()
    {
        return this.CreateDate;
    }

    public int getID()
    {
        return this.ID;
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

    public String getText()
    {
        // A null text becomes "", so a check-in without text can be rendered without a null check.
        String str = this.Text;
        if (this.Text == null)
            str = "";
        return str;
    }

    public int getUserID()
    {
        return this.UserID;
    }

    public String getUserName()
    {
        String str = this.UserName;
        if (this.UserName == null)
            str = "";
        return str;
    }

    public boolean isIsDeleted()
    {
        return this.IsDeleted;
    }

    public void setCreateDate(String createDate)
    {
        this.CreateDate = createDate;
    }

    public void setID(int id)
    {
        this.ID = id;
    }

    public void setIsDeleted(boolean isDeleted)
    {
        this.IsDeleted = isDeleted;
    }

    public void setPlaceID(int placeID)
    {
        this.PlaceID = placeID;
    }

    public void setPlaceName(String placeName)
    {
        this.PlaceName = placeName;
    }

    public void setText(String text)
    {
        this.Text = text;
    }

    public void setUserID(int userID)
    {
        this.UserID = userID;
    }

    public void setUserName(String userName)
    {
        this.UserName = userName;
    }
}
