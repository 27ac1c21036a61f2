/*
 * Maps a search keyword row: TableName and the Col_ constants name the table and its columns, and
 * the public fields hold one row. The int constants PLACE_NAME, PROVINCE and DISTRIC (1 to 3) are
 * the codes compared against Type.
 */
package ixlanex.gmc.dto;

public class SearchKeyWordDTO {

    public static final String TableName = "SearchKeyWord";

    public static final String Col_ID = "ID";
    public static final String Col_KeyWord = "KeyWord";
    public static final String Col_FullAddress = "FullAddress";
    public static final String Col_Type = "Type";
    public static final String Col_ObjectID = "ObjectID";

    public static final int PLACE_NAME = 1;
    public static final int PROVINCE = 2;
    public static final int DISTRIC = 3;

    public int ID;
    public String KeyWord;
    public String FullAddress;
    public int Type;
    public int ObjectID;

    public String getFullAddress() {
        if (FullAddress == null)
            return "";
        return FullAddress;
    }

    public int getID() {
        return ID;
    }

    public String getKeyWord() {
        if (KeyWord == null)
            return "";
        return KeyWord;
    }

    public int getObjectID() {
        return ObjectID;
    }

    public int getType() {
        return Type;
    }

    public void setFullAddress(String fullAddress) {
        FullAddress = fullAddress;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setKeyWord(String keyWord) {
        KeyWord = keyWord;
    }

    public void setObjectID(int objectID) {
        ObjectID = objectID;
    }

    /**
     * Stores any int without checking it against the PLACE_NAME, PROVINCE or DISTRIC codes. An
     * unset Type reads as 0, which matches none of them.
     */
    public void setType(int type) {
        Type = type;
    }
}
