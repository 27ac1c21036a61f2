/*
 * Holds a user's profile: identity and login fields, names, contact and location text, photo
 * references, activity counters, level and discount values, and an optional embedded friend
 * record. Most text getters replace null with an empty string so display code need not check. The
 * date strings, Birthday, Password and Token come back exactly as stored. getName derives its
 * result from two fields; every other accessor reads or writes a single field with no validation.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

public class UserProfileDTO implements Serializable{

	private String Type;
	/**
	 * ID and AccountTypeID are primitives, so an unset value reads as 0.
	 */
	private int ID;
	private int AccountTypeID;
	/**
	 * Birthday and the other date fields are unparsed strings whose format is not checked here,
	 * and their getters may return null.
	 */
	private String Birthday;
	private String AvatarPhoto;
	private String CoverPhoto;
	private String CreateDate;
	private String FirstName;
	private String LastName;
	private String Email;
	/**
	 * The two photo ids and the card id are Integer rather than int, so they can be null when
	 * nothing is linked. Their getters return the boxed value, and unboxing a null result into an
	 * int throws NullPointerException.
	 */
	private Integer AvatarPhotoID;
	private Integer CoverPhotoID;
	private Integer CardPhoneID;
	/**
	 * The counters from here on are plain int fields with no range check. They start at 0 and hold
	 * whatever the setter receives, including negatives.
	 */
	private int TipTotal;
	private int ComplimentTotal;
	private int FriendTotal;
	private int FollowTotal;
	private int ReviewTotal;
	private int CheckinTotal;
	/**
	 * IsDeleted, DisplayContact and Gender have Boolean setters that unbox into these primitives,
	 * so passing null to any of those setters throws NullPointerException.
	 */
	private boolean IsDeleted;
	private String Contact;
	private boolean DisplayContact;
	private String LevelName;
	private String City;
	private String District;
	private String Address;
	private int Points;
	private String UserName;
	private int TalkTotal;
	private String JoinDate;
	private int PlaceCreateTotal;
	/**
	 * MaritalStatus is a raw int code with no mapping in this class; unset reads as 0.
	 */
	private int MaritalStatus;
	private int PhotoTotal;
	private String Icon;
	private int ReportTotal;
	/**
	 * Password and Token are returned by their getters without the empty-string fallback, so
	 * callers get null when they are unset.
	 */
	private String Token;
	private boolean IsShare;
	private int LikeTotal;
	private int BookMarkTotal;
	/**
	 * MaxLvlDiscount and MinLvlDiscount are set independently; nothing here keeps the minimum at
	 * or below the maximum.
	 */
	private int MaxLvlDiscount;
	private int PresentPoint;
	private int Rank;
	private String AccountTypeName;
	private int BagdesTotal;
	/**
	 * _Level is exposed through get_Level and set_Level, keeping the underscore in the accessor
	 * names.
	 */
	private int _Level;
	private String Password;
	private String Hobby;
	private String Description;
	private String Name;
	private int CommentTotal;
	private String MassageDate;
	private String NotificationDate;
	private boolean Gender;
	private String Hotline;
	private int MinLvlDiscount;
	private int NotificationTotal;
	private int MessageTotal;
	/**
	 * UserFriend stays null until setUserFriend is called. Unlike getUserLike in the share-info
	 * holder, this getter never creates a default record.
	 */
	private UserFriendDTO UserFriend;
	
	public int getAccountTypeID() {
		return AccountTypeID;
	}
	public String getAccountTypeName() {
		// Example: with AccountTypeName unset, this returns "" rather than null, and the same
		// holds for each text getter written with this ternary.
		return AccountTypeName == null ? "" : AccountTypeName;
	}
	public String getAddress() {
		return Address == null ? "" : Address;
	}
	public String getAvatarPhoto() {
		return AvatarPhoto == null ? "" : AvatarPhoto;
	}
	public Integer getAvatarPhotoID() {
		return AvatarPhotoID;
	}
	public int getBagdesTotal() {
		return BagdesTotal;
	}

	public String getBirthday() {
		return Birthday;
	}

	public int getBookMarkTotal() {
		return BookMarkTotal;
	}
	public Integer getCardPhoneID() {
		return CardPhoneID;
	}
	public int getCheckinTotal() {
		return CheckinTotal;
	}
	public String getCity() {
		return City == null ? "" : City;
	}
	public int getCommentTotal() {
		return CommentTotal;
	}

	public int getComplimentTotal() {
		return ComplimentTotal;
	}

	public String getContact() {
		return Contact == null ? "" : Contact;
	}

	public String getCoverPhoto() {
		return CoverPhoto == null ? "" :CoverPhoto;
	}

	public Integer getCoverPhotoID() {
		return CoverPhotoID;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public String getDescription() {
		return Description == null ? "" : Description;
	}

	/**
	 * This only reports the flag; getContact returns the contact text whatever the flag says, so
	 * hiding it is left to the caller.
	 */
	public boolean getDisplayContact() {
		return DisplayContact;
	}

	public String getDistrict() {
		return District == null ? "" : District;
	}

	public String getEmail() {
		return Email == null ? "" : Email;
	}

	public String getFirstName() {
		return FirstName == null ? "" : FirstName;
	}
	public int getFollowTotal() {
		return FollowTotal;
	}

	public int getFriendTotal() {
		return FriendTotal;
	}

	public boolean getGender() {
		return Gender;
	}

	public String getHobby() {
		return Hobby == null ? "" : Hobby;
	}

	public String getHotline() {
		return Hotline == null ? "" : Hotline;
	}

	public int getID() {
		return ID;
	}

	public String getIcon() {
		return Icon == null ? "" : Icon;
	}

	public boolean getIsDeleted() {
		return IsDeleted;
	}
	public boolean getIsShare() {
		return IsShare;
	}

	public String getJoinDate() {
		return JoinDate;
	}

	public String getLastName() {
		return LastName == null ? "" : LastName;
	}

	public String getLevelName() {
		return LevelName == null ? "" : LevelName;
	}

	public int getLikeTotal() {
		return LikeTotal;
	}

	public int getMaritalStatus() {
		return MaritalStatus;
	}

	public String getMassageDate() {
		return MassageDate;
	}
	public int getMaxLvlDiscount() {
		return MaxLvlDiscount;
	}

	public int getMessageTotal() {
		return MessageTotal;
	}

	public int getMinLvlDiscount() {
		return MinLvlDiscount;
	}

	// Falls back to the user name when no display name is set
	public String getName() {
		// An empty Name counts as unset too. Because getUserName turns a null UserName into "",
		// the result is never null. Name "shop" gives "shop"; Name "" with UserName "user7" gives
		// "user7"; both null give "".
		return Name == null || Name.isEmpty() ? getUserName() : Name;
	}

	public String getNotificationDate() {
		return NotificationDate;
	}

	public int getNotificationTotal() {
		return NotificationTotal;
	}

	public String getPassword() {
		return Password;
	}

	public int getPhotoTotal() {
		return PhotoTotal;
	}

	public int getPlaceCreateTotal() {
		return PlaceCreateTotal;
	}

	public int getPoints() {
		return Points;
	}

	public int getPresentPoint() {
		return PresentPoint;
	}

	public int getRank() {
		return Rank;
	}

	public int getReportTotal() {
		return ReportTotal;
	}

	public int getReviewTotal() {
		return ReviewTotal;
	}

	public int getTalkTotal() {
		return TalkTotal;
	}

	public int getTipTotal() {
		return TipTotal;
	}

	public String getToken() {
		return Token;
	}

	public String getType() {
		return Type == null ? "" : Type;
	}


	public UserFriendDTO getUserFriend() {
		return UserFriend;
	}

	public String getUserName() {
		// Returns "" when UserName is null and the stored string otherwise, so an empty stored
		// name also comes back as "".
		return UserName == null || UserName == "" ? "" : UserName;
	}

	public int get_Level() {
		return _Level;
	}

	public void setAccountTypeID(int accountTypeID) {
		AccountTypeID = accountTypeID;
	}

	public void setAccountTypeName(String accountTypeName) {
		AccountTypeName = accountTypeName;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public void setAvatarPhoto(String avatarPhoto) {
		AvatarPhoto = avatarPhoto;
	}

	public void setAvatarPhotoID(Integer avatarPhotoID) {
		AvatarPhotoID = avatarPhotoID;
	}

	public void setBagdesTotal(int bagdesTotal) {
		BagdesTotal = bagdesTotal;
	}

	public void setBirthday(String birthday) {
		Birthday = birthday;
	}

	public void setBookMarkTotal(int bookMarkTotal) {
		BookMarkTotal = bookMarkTotal;
	}

	public void setCardPhoneID(Integer cardPhoneID) {
		CardPhoneID = cardPhoneID;
	}

	public void setCheckinTotal(int checkinTotal) {
		CheckinTotal = checkinTotal;
	}

	public void setCity(String city) {
		City = city;
	}

	public void setCommentTotal(int commentTotal) {
		CommentTotal = commentTotal;
	}

	public void setComplimentTotal(int complimentTotal) {
		ComplimentTotal = complimentTotal;
	}

	public void setContact(String contact) {
		Contact = contact;
	}

	public void setCoverPhoto(String coverPhoto) {
		CoverPhoto = coverPhoto;
	}

	public void setCoverPhotoID(Integer coverPhotoID) {
		CoverPhotoID = coverPhotoID;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public void setDisplayContact(Boolean displayContact) {
		DisplayContact = displayContact;
	}

	public void setDistrict(String district) {
		District = district;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public void setFirstName(String firstName) {
		FirstName = firstName;
	}

	public void setFollowTotal(int followTotal) {
		FollowTotal = followTotal;
	}

	public void setFriendTotal(int friendTotal) {
		FriendTotal = friendTotal;
	}

	public void setGender(Boolean gender) {
		Gender = gender;
	}

	public void setHobby(String hobby) {
		Hobby = hobby;
	}

	public void setHotline(String hotline) {
		Hotline = hotline;
	}
	public void setID(int iD) {
		ID = iD;
	}

	public void setIcon(String icon) {
		Icon = icon;
	}
	public void setIsDeleted(Boolean isDeleted) {
		IsDeleted = isDeleted;
	}

	public void setIsShare(boolean isShare) {
		IsShare = isShare;
	}

	public void setJoinDate(String joinDate) {
		JoinDate = joinDate;
	}

	public void setLastName(String lastName) {
		LastName = lastName;
	}

	public void setLevelName(String levelName) {
		LevelName = levelName;
	}

	public void setLikeTotal(int likeTotal) {
		LikeTotal = likeTotal;
	}

	public void setMaritalStatus(int maritalStatus) {
		MaritalStatus = maritalStatus;
	}

	public void setMassageDate(String massageDate) {
		MassageDate = massageDate;
	}

	public void setMaxLvlDiscount(int maxLvlDiscount) {
		MaxLvlDiscount = maxLvlDiscount;
	}

	public void setMessageTotal(int messageTotal) {
		MessageTotal = messageTotal;
	}

	public void setMinLvlDiscount(int minLvlDiscount) {
		MinLvlDiscount = minLvlDiscount;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setNotificationDate(String notificationDate) {
		NotificationDate = notificationDate;
	}

	public void setNotificationTotal(int notificationTotal) {
		NotificationTotal = notificationTotal;
	}

	public void setPassword(String password) {
		Password = password;
	}

	public void setPhotoTotal(int photoTotal) {
		PhotoTotal = photoTotal;
	}

	public void setPlaceCreateTotal(int placeCreateTotal) {
		PlaceCreateTotal = placeCreateTotal;
	}

	public void setPoints(int points) {
		Points = points;
	}

	public void setPresentPoint(int presentPoint) {
		PresentPoint = presentPoint;
	}

	public void setRank(int rank) {
		Rank = rank;
	}

	public void setReportTotal(int reportTotal) {
		ReportTotal = reportTotal;
	}

	public void setReviewTotal(int reviewTotal) {
		ReviewTotal = reviewTotal;
	}

	public void setTalkTotal(int talkTotal) {
		TalkTotal = talkTotal;
	}

	public void setTipTotal(int tipTotal) {
		TipTotal = tipTotal;
	}

	public void setToken(String token) {
		Token = token;
	}

	public void setType(String type) {
		Type = type;
	}

	public void setUserFriend(UserFriendDTO userFriend) {
		UserFriend = userFriend;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	/**
	 * The parameter has the same name as the field, hence the this qualifier; the other setters
	 * avoid the clash through capitalised field names.
	 */
	public void set_Level(int _Level) {
		this._Level = _Level;
	}

	
	
}
