/*
 * Describes one piece of information a user shares about an object: name and value text, owner and
 * object ids, a share type, true and false tallies, a deletion flag, and nested like and
 * basic-user records. getUserLike creates an empty like record on first read, so it never returns
 * null. getUserBasicInfo returns null until it is set.
 */
package ixlanex.gmc.dto;

public class UserShareInfoDTO {

    private String CreateDate, Name, Value;
    private int TotalFalse, TotalTrue, UserID, ObjectID, ObjectTypeID, ShareTypeID;
    private UserLikeDTO UserLike; 
    private UserBasicDTO UserBasicInfo;
    /**
     * ID is an Integer that stays null until setID is called. getID passes it through boxed, so
     * unboxing an unset id throws NullPointerException.
     */
    private Integer ID;
    private boolean IsDeleted;

    public UserShareInfoDTO() {

    }

    public String getCreateDate() {
        return CreateDate;
    }

    public Integer getID() {
        return ID;
    }

    public boolean getIsDeleted() {
        return IsDeleted;
    }

    public String getName() {
        return Name == null ? "" : Name;
    }

    public int getObjectID() {
        return ObjectID;
    }

    public int getObjectTypeID() {
        return ObjectTypeID;
    }

    public int getShareTypeID() {
        return ShareTypeID;
    }

    public int getTotalFalse() {
        return TotalFalse;
    }

    public int getTotalTrue() {
        return TotalTrue;
    }

    public UserBasicDTO getUserBasicInfo() {
        return UserBasicInfo;
    }

    public int getUserID() {
        return UserID;
    }

    public UserLikeDTO getUserLike() {
    	// The lazily created instance is kept in the field, so repeated calls see the same object.
    	// After setUserLike(null), the next read creates a fresh one.
    	if(UserLike == null) UserLike = new UserLikeDTO();
        return UserLike;
    }

    public String getValue() {
        return Value == null ? "" : Value;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setID(Integer iD) {
        ID = iD;
    }

    /**
     * Unboxes the Boolean into the primitive flag, so null throws NullPointerException.
     */
    public void setIsDeleted(Boolean isDeleted) {
        IsDeleted = isDeleted;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setObjectID(int objectID) {
        ObjectID = objectID;
    }

    public void setObjectTypeID(int objectTypeID) {
        ObjectTypeID = objectTypeID;
    }

    public void setShareTypeID(int shareTypeID) {
        ShareTypeID = shareTypeID;
    }

    public void setTotalFalse(int totalFalse) {
        TotalFalse = totalFalse;
    }

    public void setTotalTrue(int totalTrue) {
        TotalTrue = totalTrue;
    }

    public void setUserBasicInfo(UserBasicDTO userBasicInfo) {
        UserBasicInfo = userBasicInfo;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public void setUserLike(UserLikeDTO userLike) {
        UserLike = userLike;
    }

    public void setValue(String value) {
        Value = value;
    }

}
