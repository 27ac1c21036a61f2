/*
 * Maps a tutorial category row: TableName and the Col_ constants name the table and columns, and
 * the fields hold one row's values. Most fields are public and can be read directly, but AsciiName
 * and TotalItem are private and reachable only through accessors. Version and TotalItem have no
 * column constant. Image links are stored as given and converted on every read.
 */
package ixlanex.gmc.dto;

import ixlanex.gmc.util.FormatUtils;

public class TutorialCategoryDTO {

    public static final String TableName = "CategoryTutorial";

    public static final String Col_ID = "ID";
    public static final String Col_Name = "Name";
    public static final String Col_AsciiName = "AsciiName";
    public static final String Col_Description = "Description";
    public static final String Col_MyImageLink = "MyImageLink";
    public static final String Col_MyImageLinkThumb = "MyImageLinkThumb";
    public static final String Col_Popular = "Popular";
    public static final String Col_IsDeleted = "IsDeleted";

    public int ID;
    public String Name;
    private String AsciiName;
    public String Description;
    public String MyImageLink;
    public String MyImageLinkThumb;
    public int Popular;
    private int TotalItem;
    public int Version;
    public boolean IsDeleted;

    public String getAsciiName() {
        if (AsciiName == null)
            return "";
        return AsciiName;
    }

    public String getDescription() {
        if (Description == null)
            return "";
        return Description;
    }

    public int getID() {
        return ID;
    }

    public boolean getIsDeleted() {
        return IsDeleted;
    }

    public String getMyImageLink()
    {
        // Returns the stored link passed through FormatUtils.toCdnPath. A direct read of the
        // public MyImageLink field sees the raw value, while this getter sees the converted one.
        return FormatUtils.toCdnPath(MyImageLink);
    }

    public String getMyImageLinkThumb()
    {
        return FormatUtils.toCdnPath(MyImageLinkThumb);
    }

    /**
     * Null maps to an empty string here, but the public Name and Description fields can still be
     * read as null directly.
     */
    public String getName() {
        if (Name == null)
            return "";
        return Name;
    }

    public int getPopular() {
        return Popular;
    }

    public int getTotalItem() {
        return TotalItem;
    }

    public int getVersion() {
        return Version;
    }

    public void setAsciiName(String asciiName) {
        AsciiName = asciiName;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setID(int ID)
    {
        this.ID = ID;
    }

    public void setIsDeleted(Boolean isDeleted)
    {
        // Unboxes the argument, so a null Boolean throws NullPointerException.
        this.IsDeleted = isDeleted;
    }

    public void setMyImageLink(String myImageLink)
    {
        MyImageLink = myImageLink;
    }

    public void setMyImageLinkThumb(String myImageLinkThumb) {
        MyImageLinkThumb = myImageLinkThumb;
    }

    public void setName(String name)
    {
        Name = name;
    }

    public void setPopular(int popular)
    {
        Popular = popular;
    }

    public void setTotalItem(int totalItem)
    {
        TotalItem = totalItem;
    }

    public void setVersion(int version)
    {
        Version = version;
    }
}
