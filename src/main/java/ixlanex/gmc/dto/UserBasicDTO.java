/*
 * Holds a user's public profile and activity counters, and can fill part of itself from a newsfeed
 * DTO_Object by parsing that object's JSON extra info with Gson. Name and UserName each fall back
 * on the other. getContact and getDescription write a fixed placeholder into a null field on first
 * call, so later reads, including getContactData, see the placeholder. The avatar passes through
 * FormatUtils.toCdnPath, while the cover defaults to an empty string.
 */
package ixlanex.gmc.dto;

import com.google.gson.Gson;

import java.io.Serializable;

import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Extra_User;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Object;

public class UserBasicDTO implements Serializable {
	private int ID;
	private String UserName;
	private String Name;
	private boolean Gender;
	private String Description;
	private String Contact;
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
	/**
	 * Kept as a String, unlike the int ComplimentTotal in UserBasicWithFriendDTO, so values cannot
	 * be copied between the two without conversion.
	 */
	private String ComplimentTotal;
	private int BagdesTotal;
	private int PlaceCreateTotal;
	private int NotificationTotal;
	private int TipTotal;
	private int Points;
	private int _Level;

	public int getBagdesTotal() {
		return BagdesTotal;
	}

	public int getBookMarkTotal() {
		return BookMarkTotal;
	}

	public int getCommentTotal() {
		return CommentTotal;
	}

	public String getComplimentTotal() {
		return ComplimentTotal;
	}

	public String getContact() {
		// Stores the placeholder into the field rather than just returning it, so once called the
		// field stays non-null unless setContact(null) runs; getDescription below behaves the same
		// way.
		if (Contact == null)
			Contact = "Liên Hệ Tác Giả : Đang cập nhật ...";
		return Contact;
	}

	public String getContactData() {
		// Returns the raw field with no default: null for an unset contact before getContact runs,
		// the placeholder text after it.
		return Contact;
	}

	public String getDescription() {
		if (Description == null)
			Description = "Hãy đến với FOODGUIDE.EXAMPLE Thiên đường ăn uống của bạn !";
		return Description;
	}

	public int getFollowTotal() {
		return FollowTotal;
	}

	public int getFriendTotal() {
		return FriendTotal;
	}

	/**
	 * Acts only on object type 2; any other type leaves this object untouched. ID, name and avatar
	 * come from the object itself. Gson then parses getExtraInfo() into DTO_Extra_User, and only
	 * the friend, review and comment totals are copied from it; every other field keeps its
	 * current value.
	 */
	public void getFromNewfeedObject(DTO_Object obj) {
		// object type 2 is a user entry in the newsfeed
		if(obj.getObjectTypeID()==2) {
			this.ID= obj.getObjectID();
			this.Name=obj.getName();
			this.UserAvatar= obj.getPhotoLink();
			Gson gson = new Gson();
			DTO_Extra_User extra=gson.fromJson(obj.getExtraInfo(),DTO_Extra_User.class);
			this.FriendTotal= extra.getFriendTotal();
			this.ReviewTotal= extra.getReviewTotal();
			this.CommentTotal= extra.getCommentTotal();
		}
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

	public int getMessageTotal() {
		return MessageTotal;
	}

	public String getName() {
		// A null or empty Name falls back to UserName, then to an empty string. For example, Name
		// "" with UserName "anh" gives "anh", and both null gives "".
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

	public int getPoints() {
		return Points;
	}

	public int getReviewTotal() {
		return ReviewTotal;
	}

	public int getTipTotal() {
		return TipTotal;
	}

	public String getUserAvatar() {
		return FormatUtils.toCdnPath(UserAvatar);
	}

	public String getUserCover() {
		return UserCover == null ? "" : UserCover;
	}

	public String getUserName() {
		// Mirrors getName but has no final empty-string default. When UserName is null or empty,
		// Name is returned unchecked, so the result can be null.
		if (UserName == null || UserName.length() == 0)
			return Name;
		return UserName;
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

	public void setComplimentTotal(String ComplimentTotal) {
		this.ComplimentTotal = ComplimentTotal;
	}

	public void setContact(String Contact) {
		this.Contact = Contact;
	}

	public void setDescription(String Description) {
		this.Description = Description;
	}

	public void setFollowTotal(int FollowTotal) {
		this.FollowTotal = FollowTotal;
	}

	public void setFriendTotal(int FriendTotal) {
		this.FriendTotal = FriendTotal;
	}

	public void setGender(Boolean Gender) {
		this.Gender = Gender;
	}

	public void setID(int ID) {
		this.ID = ID;
	}

	public void setLikeTotal(int LikeTotal) {
		this.LikeTotal = LikeTotal;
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

	public void setPoints(int Points) {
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

	public void set_Level(int _Level) {
		this._Level = _Level;
	}

}
