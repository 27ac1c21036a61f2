/*
 * Maps one row of the Category table. TableName and the Col_ constants give the table and column
 * names, and the public fields hold a row's values. The getters return "" for null text and run
 * both image links through FormatUtils.toCdnPath, so reading a public field directly and calling
 * its getter can give different values for the same entry.
 */
package ixlanex.gmc.dto;

import ixlanex.gmc.util.FormatUtils;

public class CategoryDTO {
    /**
     * Each constant's text equals the name of its matching field.
     */
    public static final String Col_AsciiName = "AsciiName";
    public static final String Col_Description = "Description";
    public static final String Col_ID = "ID";
    public static final String Col_IsDeleted = "IsDeleted";
    public static final String Col_MyImageLink = "MyImageLink";
    public static final String Col_MyImageLinkThumb = "MyImageLinkThumb";
    public static final String Col_Name = "Name";
    public static final String Col_Popular = "Popular";
    public static final String TableName = "Category";
    /**
     * Public fields can be written directly, which skips the setters.
     */
    public String AsciiName;
    public String Description;
    public int ID;
    public boolean IsDeleted;
    public String MyImageLink;
    public String MyImageLinkThumb;
    public String Name;
    public int Popular;
    /**
     * Version has no Col_ constant, unlike the other fields.
     */
    public int Version;

    public String getAsciiName() {
        return AsciiName == null ? "" : AsciiName;
    }

    public String getDescription() {
        return Description == null ? "" : Description;
    }

    public int getID() {
        return ID;
    }

    public boolean getIsDeleted() {
        return IsDeleted;
    }

    public String getMyImageLink() {
        // Converted on each read; MyImageLink itself keeps the raw path.
        return FormatUtils.toCdnPath(MyImageLink);
    }

    public String getMyImageLinkThumb() {
        return FormatUtils.toCdnPath(MyImageLinkThumb);
    }

    public String getName() {
        return Name == null ? "" : Name;
    }

    public int getPopular() {
        return Popular;
    }

    public int getVersion() {
        return Version;
    }

    public void setAsciiName(String value) {
        this.AsciiName = value;
    }

    public void setDescription(String value) {
        this.Description = value;
    }

    public void setID(int value) {
        this.ID = value;
    }

    /**
     * Unboxes its argument, so a null Boolean throws NullPointerException; the field defaults to
     * false.
     */
    public void setIsDeleted(Boolean value) {
        this.IsDeleted = value.booleanValue();
    }

    public void setMyImageLink(String value) {
        this.MyImageLink = value;
    }

    public void setMyImageLinkThumb(String value) {
        this.MyImageLinkThumb = value;
    }

    public void setName(String value) {
        this.Name = value;
    }

    public void setPopular(int value) {
        this.Popular = value;
    }

    public void setVersion(int value) {
        this.Version = value;
    }

}
