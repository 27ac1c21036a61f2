/*
 * Holds a review shown in a list: its rating, counters, text, title, the reviewer's like state and
 * the reviewed place. The place arrives as a raw JSON string in JPlaceBasicInfo and is turned into
 * a Place object only when it is first asked for.
 */
package ixlanex.gmc.ddaunewfeed.dto;

import com.google.gson.Gson;

import ixlanex.gmc.dto.UserLikeDTO;

public class DTO_Extra_List_Review {
	private float AvgRating;
	private int CommentTotal;
	private String CreateDate;
	/**
	 * Raw JSON for the place; getPlaceBasicInfo parses it into the field below.
	 */
	private String JPlaceBasicInfo;
	private int LikeTotal;
	private Place PlaceBasicInfo;
	private int SpamTotal;
	private String Text;
	private String Title;
	private int UseFulTotal;
	private UserLikeDTO UserLike;

	public float getAvgRating() {
		return AvgRating;
	}

	public int getCommentTotal() {
		return CommentTotal;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public String getJPlaceBasicInfo() {
		return JPlaceBasicInfo;
	}

	public int getLikeTotal() {
		return LikeTotal;
	}

	/**
	 * Parses JPlaceBasicInfo with a new Gson only while the cached Place is null and keeps the
	 * result, so later calls reuse it. If the raw string is null, Gson returns null, nothing is
	 * cached and every call parses again. Calling setJPlaceBasicInfo after the first parse does
	 * not refresh the cached Place.
	 */
	public Place getPlaceBasicInfo() {
		if (PlaceBasicInfo == null)
			PlaceBasicInfo = new Gson().fromJson(JPlaceBasicInfo,
					Place.class);
		return PlaceBasicInfo;
	}

	public int getSpamTotal() {
		return SpamTotal;
	}

	public String getText() {
		return Text == null ? "" : Text;
	}

	public String getTitle() {
		return Title == null ? "" : Title;
	}

	public int getUseFulTotal() {
		return UseFulTotal;
	}

	/**
	 * Creates an empty UserLikeDTO when none is set and stores it, so repeated calls return the
	 * same instance and changes to it persist.
	 */
	public UserLikeDTO getUserLike() {
		if (UserLike == null)
			UserLike = new UserLikeDTO();
		return UserLike;
	}

	public void setAvgRating(float avgRating) {
		AvgRating = avgRating;
	}

	public void setCommentTotal(int commentTotal) {
		CommentTotal = commentTotal;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public void setJPlaceBasicInfo(String jPlaceBasicInfo) {
		JPlaceBasicInfo = jPlaceBasicInfo;
	}

	public void setLikeTotal(int likeTotal) {
		LikeTotal = likeTotal;
	}

	public void setPlaceBasicInfo(Place placeBasicInfo) {
		PlaceBasicInfo = placeBasicInfo;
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

	public void setUserLike(UserLikeDTO userLike) {
		UserLike = userLike;
	}

	/**
	 * Plain holder for the parsed place, with ID, name and creation date as public fields.
	 */
	public class Place {
		public String CreateDate;

		public int ID;

		public String Name;
	}
}
