/*
 * Holds a single review: its rating, comment, like, spam and useful counts, text, title, date and
 * the user's like state. Unlike the list version, it carries no place.
 */
package ixlanex.gmc.ddaunewfeed.dto;

import ixlanex.gmc.dto.UserLikeDTO;

public class DTO_Extra_Review {
	/**
	 * Boxed so that a missing rating can be told apart from a rating of zero; the getter still
	 * reports 0 in that case.
	 */
	private Float AvgRating;
	private int CommentTotal;
	private String CreateDate;
	private int LikeTotal;
	private int SpamTotal;
	private String Text;
	private String Title;
	private int UseFulTotal;
	private UserLikeDTO UserLike;

	/**
	 * Returns 0.0 when the rating is null; otherwise it returns the stored value, for example 4.5
	 * stays 4.5.
	 */
	public Float getAvgRating() {
		return AvgRating == null ? 0 : AvgRating;
	}

	public int getCommentTotal() {
		return CommentTotal;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public int getLikeTotal() {
		return LikeTotal;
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
	 * Creates and stores an empty UserLikeDTO on first access, so the result is never null and
	 * stays the same object on later calls.
	 */
	public UserLikeDTO getUserLike() {
		if (UserLike == null)
			UserLike = new UserLikeDTO();
		return UserLike;
	}

	public void setAvgRating(Float avgRating) {
		AvgRating = avgRating;
	}

	public void setCommentTotal(int commentTotal) {
		CommentTotal = commentTotal;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public void setLikeTotal(int likeTotal) {
		LikeTotal = likeTotal;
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
}
