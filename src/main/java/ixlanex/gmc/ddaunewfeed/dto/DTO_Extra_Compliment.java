/*
 * Holds one compliment entry: its content, icon, style ID, style name and creation date. The
 * string getters, except the one for the date, return an empty string instead of null so display
 * code can use them directly.
 */
package ixlanex.gmc.ddaunewfeed.dto;

public class DTO_Extra_Compliment {
	private String Content;
	
	private String CreateDate;
	
	private String Icon;
	
	private int StyleID;
	
	private String StyleName;

	public String getContent() {
		return Content == null ? "" : Content;
	}

	/**
	 * The date has no fallback and is returned exactly as stored, so it is null when it was never
	 * set.
	 */
	public String getCreateDate() {
		return CreateDate;
	}

	public String getIcon() {
		return Icon == null ? "" : Icon;
	}

	public int getStyleID() {
		return StyleID;
	}

	public String getStyleName() {
		return StyleName == null ? "" : StyleName;
	}

	public void setContent(String content) {
		Content = content;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public void setIcon(String icon) {
		Icon = icon;
	}

	public void setStyleID(int styleID) {
		StyleID = styleID;
	}

	public void setStyleName(String styleName) {
		StyleName = styleName;
	}
	
	

}
