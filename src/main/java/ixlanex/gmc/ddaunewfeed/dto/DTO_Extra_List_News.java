/*
 * Holds a news entry's title and creation date; the title reads as an empty string when absent.
 */
package ixlanex.gmc.ddaunewfeed.dto;

public class DTO_Extra_List_News {
	private String CreateDate;
	private String Title;

	public String getCreateDate() {
		return CreateDate;
	}

	/**
	 * Only the title is guarded against null; getCreateDate can still return null.
	 */
	public String getTitle() {
		return Title == null ? "": Title;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public void setTitle(String title) {
		Title = title;
	}
	
	
}
