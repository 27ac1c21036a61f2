/*
 * Holds a user's profile counters together with an optional UserFriendDTO holding a friendship
 * record. Its shape is close to UserBasicDTO, but ComplimentTotal is an int, Points is a nullable
 * Integer, and LinkWeb is added. Text getters default null to an empty string, except getUserName.
 * The avatar is returned as stored rather than through FormatUtils.toCdnPath.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

public class UserBasicWithFriendDTO implements Serializable {
	private int ID;
	private String UserName;
	private String Name;
	private boolean Gender;
	private int FriendTotal;
	private int MessageTotal;
	private String UserAvatar;
	private String UserCover;
	private int FollowTotal;
	private int PhotoTotal;
	private int ReviewTotal;
	private int LikeTotal;
	private int CommentTotal;
	private int BookMarkTotal;
	private int ComplimentTotal;
	private int BagdesTotal;
	private String LinkWeb;
	private int PlaceCreateTotal;
	private int NotificationTotal;
	private int TipTotal;
	/**
	 * Boxed, so an absent points value stays null; getPoints returns it unchanged, and unboxing it
	 * into an int needs a null check first.
	 */
	private Integer Points;
	private int _Level;
	/**
	 * Null unless setUserfriend is called; nothing here checks that its UserID or FriendID matches
	 * this user's ID.
	 */
	private UserFriendDTO userfriend;

	public int getBagdesTotal() {
		return BagdesTotal;
	}

	public int getBookMarkTotal() {
		return BookMarkTotal;
	}

	public int getCommentTotal() {
		return CommentTotal;
	}

	public int getComplimentTotal() {
		return ComplimentTotal;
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

	public int getID() {
		return ID;
	}

	public int getLikeTotal() {
		return LikeTotal;
	}

	public String getLinkWeb() {
		return LinkWeb==null ? "" : LinkWeb;
	}

	public int getMessageTotal() {
		return MessageTotal;
	}

	public String getName() {
		// A null or empty Name falls back to UserName, and a null UserName to an empty string, so
		// this never returns null.
		if (Name == null || Name.length() == 0)
			return UserName == null ? "" : UserName;
		return Name;
	}

	public int getNotificationTotal() {
		return NotificationTotal;
	}

	public int getPhotoTotal() {
		return PhotoTotal;
	}

	public int getPlaceCreateTotal() {
		return PlaceCreateTotal;
	}

	public Integer getPoints() {
		return Points;
	}

	public int getReviewTotal() {
		return ReviewTotal;
	}

	public int getTipTotal() {
		return TipTotal;
	}

	public String getUserAvatar() {
		// Returns the stored avatar or an empty string, with no CDN path conversion as in
		// UserBasicDTO, so the value comes back exactly as stored.
		return UserAvatar==null ? "" : UserAvatar;
	}

	public String getUserCover() {
		return UserCover==null ? "" : UserCover;
	}

	public String getUserName() {
		// Falls back to Name when UserName is null or empty, but Name is returned unchecked, so a
		// user with neither set gets null or an empty string here.
		if (UserName == null || UserName.length() == 0)
			return Name;
		return UserName;
	}

	public UserFriendDTO getUserfriend() {
		return userfriend;
	}

	public int get_Level() {
		return _Level;
	}

	public void setBagdesTotal(int BagdesTotal) {
		this.BagdesTotal = BagdesTotal;
	}

	public void setBookMarkTotal(int BookMarkTotal) {
		this.BookMarkTotal = BookMarkTotal;
	}

	public void setCommentTotal(int CommentTotal) {
		this.CommentTotal = CommentTotal;
	}

	public void setComplimentTotal(int ComplimentTotal) {
		this.ComplimentTotal = ComplimentTotal;
	}

	public void setFollowTotal(int FollowTotal) {
		this.FollowTotal = FollowTotal;
	}

	public void setFriendTotal(int FriendTotal) {
		this.FriendTotal = FriendTotal;
	}

	/**
	 * The Boolean is unboxed into the primitive Gender field, so a null argument throws
	 * NullPointerException.
	 */
	public void setGender(Boolean Gender) {
		this.Gender = Gender;
	}

	public void setID(int ID) {
		this.ID = ID;
	}

	public void setLikeTotal(int LikeTotal) {
		this.LikeTotal = LikeTotal;
	}

	public void setLinkWeb(String LinkWeb) {
		this.LinkWeb = LinkWeb;
	}

	public void setMessageTotal(int MessageTotal) {
		this.MessageTotal = MessageTotal;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public void setNotificationTotal(int NotificationTotal) {
		this.NotificationTotal = NotificationTotal;
	}

	public void setPhotoTotal(int PhotoTotal) {
		this.PhotoTotal = PhotoTotal;
	}

	public void setPlaceCreateTotal(int PlaceCreateTotal) {
		this.PlaceCreateTotal = PlaceCreateTotal;
	}

	public void setPoints(Integer Points) {
		this.Points = Points;
	}

	public void setReviewTotal(int ReviewTotal) {
		this.ReviewTotal = ReviewTotal;
	}

	public void setTipTotal(int TipTotal) {
		this.TipTotal = TipTotal;
	}

	public void setUserAvatar(String UserAvatar) {
		this.UserAvatar = UserAvatar;
	}

	public void setUserCover(String UserCover) {
		this.UserCover = UserCover;
	}

	public void setUserName(String UserName) {
		this.UserName = UserName;
	}

	public void setUserfriend(UserFriendDTO userfriend) {
		this.userfriend = userfriend;
	}

	public void set_Level(int _Level) {
		this._Level = _Level;
	}

}
