/*
 * Holds one comment type record: its style string, ID, icon, deleted flag and use count, with
 * getters that return "" instead of null for the two strings.
 */
package ixlanex.gmc.dto;

public class CommentTypeDTO{

	
	private String CommenStyle;
	private int ID;
	private String Icon;
	private boolean IsDeleted;
	private int TotalUse;

	public String getCommenStyle() {
		return CommenStyle == null ? "" : CommenStyle;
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

	public int getTotalUse() {
		return TotalUse;
	}

	public void setCommenStyle(String commenStyle) {
		CommenStyle = commenStyle;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public void setIcon(String icon) {
		Icon = icon;
	}

	/**
	 * Takes a Boolean and unboxes it into the primitive field, so a null argument throws
	 * NullPointerException.
	 */
	public void setIsDeleted(Boolean isDeleted) {
		IsDeleted = isDeleted;
	}

	public void setTotalUse(int totalUse) {
		TotalUse = totalUse;
	}
}
