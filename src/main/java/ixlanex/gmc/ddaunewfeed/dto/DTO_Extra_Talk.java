/*
 * Holds a discussion topic: its category, province, author user ID, comment and view totals,
 * content and creation date. Numeric IDs and totals read as 0 when absent, and the content reads
 * as an empty string.
 */
package ixlanex.gmc.ddaunewfeed.dto;

public class DTO_Extra_Talk {
	private int CategoryTopicID;

	private String Content;

	private String CreateDate;

	private int ProvinceID;

	private int TotalComment;

	private int TotalView;

	private int UserID;

	public int getCategoryTopicID() {
		return CategoryTopicID;
	}

	/**
	 * Content is the only field with a null fallback; CreateDate may still be null.
	 */
	public String getContent() {
		return Content == null ? "" : Content;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public int getProvinceID() {
		return ProvinceID;
	}

	public int getTotalComment() {
		return TotalComment;
	}

	public int getTotalView() {
		return TotalView;
	}

	public int getUserID() {
		return UserID;
	}

	public void setCategoryTopicID(int categoryTopicID) {
		CategoryTopicID = categoryTopicID;
	}

	public void setContent(String content) {
		Content = content;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public void setProvinceID(int provinceID) {
		ProvinceID = provinceID;
	}

	public void setTotalComment(int totalComment) {
		TotalComment = totalComment;
	}

	public void setTotalView(int totalView) {
		TotalView = totalView;
	}

	public void setUserID(int userID) {
		UserID = userID;
	}
	
}
