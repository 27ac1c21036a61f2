/*
 * Holds one topic with its text, theme photo, web and share links, follow state and counters.
 * Description and Name come back as empty strings when null, and HtmlText comes back with its
 * markup removed by Android's Html.fromHtml. CreateDate, LinkWeb, LinkShare and the photo are
 * returned as stored and may be null. The theme photo has two pairs of accessors over one field.
 */
package ixlanex.gmc.dto;

import android.text.Html;

import java.io.Serializable;

public class TopicDTO implements Serializable {
    private int ID;
    private String Name;
    private String Description;
    private String HtmlText;
    private PhotoDTO ThemePhoto;
    private String LinkWeb;
    private String LinkShare;
    private boolean IsDeleted;
    private String CreateDate;
    /**
     * Defaults to false until setFollowed is called, and isFollowed() reads it back.
     */
    private boolean isFollowed;
    private int ObjectTypeID;
    private int TotalPlace;
    private int TotalFollow;
    private int PhotoID;

    public String getCreateDate() {
        return CreateDate;
    }

    public String getDescription() {
        if (Description == null)
            return "";
        return Description;
    }

    /**
     * Strips markup on every call: "<b>Hi</b> &amp; bye" is returned as "Hi & bye". Formatting and
     * links are lost in the returned text.
     */
    public String getHtmlText() {
        // A null field yields an empty string without calling Html.fromHtml. The field keeps the
        // markup, so a value passed to setHtmlText is not what getHtmlText returns.
        if (HtmlText != null)
            return Html.fromHtml(HtmlText).toString();
        return "";
    }

    public int getID() {
        return ID;
    }

    public String getLinkShare() {
        return LinkShare;
    }

    public String getLinkWeb() {
        return LinkWeb;
    }

    public String getName() {
        if (Name == null)
            return "";
        return Name;
    }

    public int getObjectTypeID() {
        return ObjectTypeID;
    }

    /**
     * getPhoto and getThemePhoto read the same ThemePhoto field, and setPhoto and setThemePhoto
     * both write it, so the last setter called wins whichever name was used.
     */
    public PhotoDTO getPhoto() {
        return ThemePhoto;
    }

    public int getPhotoID() {
        return PhotoID;
    }

    public PhotoDTO getThemePhoto() {
        return ThemePhoto;
    }

    public int getTotalFollow() {
        return TotalFollow;
    }

    public int getTotalPlace() {
        return TotalPlace;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public boolean isIsDeleted() {
        return IsDeleted;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setFollowed(boolean followed) {
        isFollowed = followed;
    }

    public void setHtmlText(String htmlText) {
        HtmlText = htmlText;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIsDeleted(boolean isDeleted) {
        IsDeleted = isDeleted;
    }

    public void setLinkShare(String linkShare) {
        LinkShare = linkShare;
    }

    public void setLinkWeb(String linkWeb) {
        LinkWeb = linkWeb;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setObjectTypeID(int objectTypeID) {
        ObjectTypeID = objectTypeID;
    }

    public void setPhoto(PhotoDTO photo) {
        ThemePhoto = photo;
    }

    public void setPhotoID(int photoID) {
        PhotoID = photoID;
    }

    public void setThemePhoto(PhotoDTO themePhoto) {
        ThemePhoto = themePhoto;
    }

    public void setTotalFollow(int totalFollow) {
        TotalFollow = totalFollow;
    }

    public void setTotalPlace(int totalPlace) {
        TotalPlace = totalPlace;
    }
}
