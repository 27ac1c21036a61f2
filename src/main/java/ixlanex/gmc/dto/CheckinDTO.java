/*
 * Holds one check-in: the user, the place, the time and the text, plus the user's basic info as a
 * UserBasicWithFriendDTO. PlaceName, Text and UserName read back as "" when null, while CreateDate
 * and UserBasicInfo are returned raw and may be null.
 */
package ixlanex.gmc.dto;

public class CheckinDTO {
    private String CreateDate;
    private int ID;
    private boolean IsDeleted;
    private int PlaceID;
    private String PlaceName;
    private String Text;
    /**
     * Never created on demand, unlike the UserLike getters elsewhere, so callers must check it for
     * null.
     */
    private UserBasicWithFriendDTO UserBasicInfo;
    private int UserID;
    private String UserName;

    public String getCreateDate() {
        // No null check, unlike the other string getters in this class.
        return CreateDate;
    }

    public int getID() {
        return ID;
    }

    public boolean getIsDeleted() {
        return IsDeleted;
    }

    public int getPlaceID() {
        return PlaceID;
    }

    public String getPlaceName() {
        return PlaceName == null ? "" : PlaceName;
    }

    public String getText() {
        return Text == null ? "" : Text;
    }

    public UserBasicWithFriendDTO getUserBasicInfo() {
        return UserBasicInfo;
    }

    public int getUserID() {
        return UserID;
    }

    public String getUserName() {
        return UserName == null ? "" : UserName;
    }

    public void setCreateDate(String value) {
        this.CreateDate = value;
    }

    public void setID(int value) {
        this.ID = value;
    }

    /**
     * Unboxes the argument, so null throws NullPointerException; the field defaults to false.
     */
    public void setIsDeleted(Boolean value) {
        this.IsDeleted = value.booleanValue();
    }

    public void setPlaceID(int value) {
        this.PlaceID = value;
    }

    public void setPlaceName(String value) {
        this.PlaceName = value;
    }

    public void setText(String value) {
        this.Text = value;
    }

    public void setUserBasicInfo(UserBasicWithFriendDTO value) {
        this.UserBasicInfo = value;
    }

    public void setUserID(int value) {
        this.UserID = value;
    }

    public void setUserName(String value) {
        this.UserName = value;
    }
}
