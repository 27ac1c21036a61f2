/*
 * Maps a product group row: TableName and the Col_ constants give the table and column names, and
 * the public fields hold one row's values. Reading the public fields directly skips the getters'
 * mapping of a null Name or AsciiName to an empty string.
 */
package ixlanex.gmc.dto;

public class ProductGroupDTO {

    public static final String TableName = "ProductGroup";

    public static final String Col_ID = "ID";
    public static final String Col_Name = "Name";
    public static final String Col_AsciiName = "AsciiName";
    public static final String Col_IsDeleted = "IsDeleted";

    public int ID;
    public String Name;
    public String AsciiName;
    public boolean IsDeleted;

    public String getAsciiName() {
        if (AsciiName == null)
            return "";
        return AsciiName;
    }

    public int getID() {
        return ID;
    }

    public boolean getIsDeleted() {
        return IsDeleted;
    }

    public String getName() {
        if (Name == null)
            return "";
        return Name;
    }

    public void setAsciiName(String asciiName) {
        AsciiName = asciiName;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    /**
     * Unboxes the argument, so passing a null Boolean throws NullPointerException instead of
     * clearing the flag.
     */
    public void setIsDeleted(Boolean isDeleted) {
        IsDeleted = isDeleted;
    }

    public void setName(String name) {
        Name = name;
    }
}
