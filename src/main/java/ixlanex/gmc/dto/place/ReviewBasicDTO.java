/*
 * Flat, serializable record of one review: ids, counters, texts, a rating, and linked place, user
 * and like data. Most getters return fields as stored. The text getters replace null with "". The
 * photo-list and user-like getters create and keep an empty instance on first read. The rating
 * getters fall back from Rating to Ratting and then to a fresh default.
 * ReviewDetailDTO.getReviewBasicDTO builds instances of this class.
 */
package ixlanex.gmc.dto.place;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.dto.PlaceRatingDTO;
import ixlanex.gmc.dto.ServicePhotoDTO;
import ixlanex.gmc.dto.UserBasicDTO;
import ixlanex.gmc.dto.UserLikeDTO;
import ixlanex.gmc.util.FormatUtils;

public class ReviewBasicDTO implements Serializable {
	private int ApproveStateID;
	private int CommentTotal;
	private String CreateDate;
	private String ExtraInfo;
	private int FollowTotal;
	private int FriendWriteTotal;
	private String HtmlText;
	private int ID;
	private int LikeTotal;
	private String LinkWeb;
	private List<ServicePhotoDTO> ListPhoto;
	private int ObjectID;
	private int ObjectTypeID;
	private int PhotoTotalHelpful;
	private PlaceBasicDTO PlaceBasicInfo;
	/**
	 * Two rating slots: getRating prefers Rating and falls back to Ratting, so a record filled
	 * through either setter still yields a rating.
	 */
	private PlaceRatingDTO Rating;
	private int RatingID;
	private PlaceRatingDTO Ratting;

	private String ReviewPhoto;
	private int SpamTotal;
	private String Text;
	private String Title;
	private int UseFulTotal;
	private UserBasicDTO UserBasicInfo;
	private int UserID;
	private UserLikeDTO UserLike;
	private int ViewTotal;

	public int getApproveStateID() {
		return ApproveStateID;
	}

	public int getCommentTotal() {
		return CommentTotal;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public String getExtraInfo() {
		// This and the other null-safe text getters return "" instead of null; getTitle also
		// trims.
		return ExtraInfo == null ? "" : ExtraInfo;
	}

	public int getFollowTotal() {
		return FollowTotal;
	}

	public int getFriendWriteTotal() {
		return FriendWriteTotal;
	}

	public String getHtmlText() {
		return HtmlText == null ? "" : HtmlText;
	}

	public int getID() {
		return ID;
	}

	public int getLikeTotal() {
		return LikeTotal;
	}

	public String getLinkWeb() {
		return LinkWeb == null ? "" : LinkWeb;
	}

	public List<ServicePhotoDTO> getListPhoto() {
		// Creates and stores an empty list on the first null read, so items a caller adds to the
		// returned list are kept.
		if (ListPhoto == null) {
			ListPhoto = new ArrayList<ServicePhotoDTO>();
		}
		return ListPhoto;
	}

	public int getObjectID() {
		return ObjectID;
	}

	public int getObjectTypeID() {
		return ObjectTypeID;
	}

	public int getPhotoTotalHelpful() {
		return PhotoTotalHelpful;
	}

	public PlaceBasicDTO getPlaceBasicInfo() {
		return PlaceBasicInfo;
	}

	public PlaceRatingDTO getRating() {
		// Uses Ratting only when Rating is null; since getRatting never returns null, neither does
		// this method.
		return this.Rating == null ? getRatting() : this.Rating;
	}

	public int getRatingID() {
		return RatingID;
	}

	public PlaceRatingDTO getRatting() {
		// The default PlaceRatingDTO is built on each call and not stored, so changes to it are
		// lost and two calls return different objects. getUserLike, by contrast, keeps its
		// default.
		return this.Ratting == null ? new PlaceRatingDTO() : Ratting;
	}

	public String getReviewPhoto() {
		// The stored value is the raw path and every read passes it through FormatUtils.toCdnPath,
		// so setReviewPhoto(getReviewPhoto()) would store the converted form.
		return FormatUtils.toCdnPath(ReviewPhoto);
	}

	public int getSpamTotal() {
		return SpamTotal;
	}

	public String getText() {
		return Text == null ? "" : Text;
	}

	public String getTitle() {
		// Trimming applies only on read; the stored Title keeps its whitespace.
		return Title == null ? "" : Title.trim();
	}

	public int getUseFulTotal() {
		return UseFulTotal;
	}

	public UserBasicDTO getUserBasicInfo() {
		return UserBasicInfo;
	}

	public int getUserID() {
		return UserID;
	}

	public UserLikeDTO getUserLike() {
		// Creates and stores a default UserLikeDTO on the first null read, so the returned object
		// is the one later reads see.
		if (UserLike == null) {
			this.UserLike = new UserLikeDTO();
		}
		return UserLike;
	}

	public int getViewTotal() {
		return ViewTotal;
	}

	public void setApproveStateID(int approveStateID) {
		ApproveStateID = approveStateID;
	}

	public void setCommentTotal(int commentTotal) {
		CommentTotal = commentTotal;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public void setExtraInfo(String extraInfo) {
		ExtraInfo = extraInfo;
	}

	public void setFollowTotal(int followTotal) {
		FollowTotal = followTotal;
	}

	public void setFriendWriteTotal(int friendWriteTotal) {
		FriendWriteTotal = friendWriteTotal;
	}

	public void setHtmlText(String htmlText) {
		HtmlText = htmlText;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public void setLikeTotal(int likeTotal) {
		LikeTotal = likeTotal;
	}

	public void setLinkWeb(String linkWeb) {
		LinkWeb = linkWeb;
	}

	public void setListPhoto(List<ServicePhotoDTO> listPhoto) {
		// Keeps the caller's list reference; a null here is replaced by an empty list on the next
		// getListPhoto.
		ListPhoto = listPhoto;
	}

	public void setObjectID(int objectID) {
		ObjectID = objectID;
	}

	public void setObjectTypeID(int objectTypeID) {
		ObjectTypeID = objectTypeID;
	}

	public void setPhotoTotalHelpful(int photoTotalHelpful) {
		PhotoTotalHelpful = photoTotalHelpful;
	}

	public void setPlaceBasicInfo(PlaceBasicDTO placeBasicInfo) {
		PlaceBasicInfo = placeBasicInfo;
	}

	public void setRating(PlaceRatingDTO rating) {
		Rating = rating;
	}

	public void setRatingID(int ratingID) {
		RatingID = ratingID;
	}

	public void setRatting(PlaceRatingDTO ratting) {
		Ratting = ratting;
	}

	public void setReviewPhoto(String reviewPhoto) {
		ReviewPhoto = reviewPhoto;
	}

	public void setSpamTotal(int spamTotal) {
		SpamTotal = spamTotal;
	}

	public void setText(String text) {
		Text = text;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setUseFulTotal(int useFulTotal) {
		UseFulTotal = useFulTotal;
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

	public void setViewTotal(int viewTotal) {
		ViewTotal = viewTotal;
	}

}
