/*
 * Carries one help entry: numeric ids for itself, its parent, object type and platform, a creation
 * date kept as a string, a description and an image link. Two getters transform values on read:
 * the description maps null to an empty string, and the image link returns the result of
 * FormatUtils.toCdnPath instead of the stored field.
 */
package ixlanex.gmc.dto;

import ixlanex.gmc.util.FormatUtils;

public class HelpDTO {
	private String CreateDate;
	private String Description;
	private int ID;
	private String ImageLink;
	private int ObjectTypeID;
	private int ParentID;
	private int PlatformID;

	public String getCreateDate() {
		return CreateDate;
	}

	public String getDescription() {
		// Null reads as an empty string, so callers never receive null, even though the field
		// itself may still hold null.
		return Description == null ? "" : Description;
	}

	public int getID() {
		return ID;
	}

	public String getImageLink() {
		// The conversion runs on every read, and the raw value stored by setImageLink is never
		// returned as is.
		return FormatUtils.toCdnPath(ImageLink);
	}

	public int getObjectTypeID() {
		return ObjectTypeID;
	}

	public int getParentID() {
		return ParentID;
	}

	public int getPlatformID() {
		return PlatformID;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public void setImageLink(String imageLink) {
		ImageLink = imageLink;
	}

	public void setObjectTypeID(int objectTypeID) {
		ObjectTypeID = objectTypeID;
	}

	public void setParentID(int parentID) {
		ParentID = parentID;
	}

	public void setPlatformID(int platformID) {
		PlatformID = platformID;
	}

}
