/*
 * Holds one talk category with its photo, popularity, item count and version, and provides a
 * built-in "all categories" entry. That entry carries ID -1 (idAllCategoryTalk), so callers can
 * compare getID() against that constant to tell it apart from a loaded category. The string
 * getters return an empty string when the field is null.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

public class TalkCategoryDTO implements Serializable{

    public static final int idAllCategoryTalk = -1;
    public static final String nameAllCategoryTalk = "Tất cả";

    private int ID;
    private String Name;
    private String AsciiName;
    private String Description;
    private String CategoryTopicPhoto;
    private int Popular;
    private int PhotoID;
    private int TotalItems;
    private boolean IsDeleted;
    private int Version;

    /**
     * Returns a new instance on every call, so a caller may change it without affecting others.
     * Only ID, Name and AsciiName are set; the numeric fields stay 0 and IsDeleted stays false.
     */
    public static TalkCategoryDTO getTalkCategoryAll() {
        TalkCategoryDTO talkCategoryAll = new TalkCategoryDTO();
        talkCategoryAll.setID(idAllCategoryTalk);
        talkCategoryAll.setName(nameAllCategoryTalk);
        talkCategoryAll.setAsciiName("");
        return talkCategoryAll;
    }

    public String getAsciiName() {
        if (AsciiName == null)
            return "";
        return AsciiName;
    }

    public String getCategoryTopicPhoto() {
        if (CategoryTopicPhoto == null)
            return "";
        return CategoryTopicPhoto;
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

    public String getName() {
        if (Name == null)
            return "";
        return Name;
    }

    public int getPhotoID() {
        return PhotoID;
    }

    public int getPopular() {
        return Popular;
    }

    public int getTotalItems() {
        return TotalItems;
    }

    public int getVersion() {
        return Version;
    }

    public void setAsciiName(String asciiName) {
        AsciiName = asciiName;
    }

    public void setCategoryTopicPhoto(String categoryTopicPhoto) {
        CategoryTopicPhoto = categoryTopicPhoto;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    /**
     * Unboxes the argument, so a null Boolean throws NullPointerException instead of clearing the
     * flag.
     */
    public void setIsDeleted(Boolean isDeleted) {
        IsDeleted = isDeleted;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPhotoID(int photoID) {
        PhotoID = photoID;
    }

    public void setPopular(int popular) {
        Popular = popular;
    }

    public void setTotalItems(int totalItems) {
        TotalItems = totalItems;
    }

    public void setVersion(int version) {
        Version = version;
    }
}
