/*
 * Holds one category row, with string constants naming the Category table and its columns; most
 * instance fields share their names with those columns. The name and description getters turn null
 * into "", while both image getters pass the stored link to FormatUtils.toCdnPath and return
 * whatever it gives back. Name and Popular are declared at the end of the class but are ordinary
 * instance fields like the rest.
 */
package ixlanex.gmc.dto;

import ixlanex.gmc.util.FormatUtils;

public class DDAUCategoryDTO {
	public static final String TableName="Category";
	public static final String Col_ID="ID";
	public static final String Col_AsciiName="AsciiName";
	public static final String Col_Description="Description";
	public static final String Col_IsDeleted="IsDeleted";
	public static final String Col_MyImageLink="MyImageLink";
	public static final String Col_MyImageLinkThumb="MyImageLinkThumb";
	public static final String Col_Name="Name";
	public static final String Col_Popular="Popular";
	
	public String AsciiName;
	public String Description;
	public int ID;
	public boolean IsDeleted;
	public String MyImageLink;
	public String MyImageLinkThumb;
	/**
	 * Has no Col_ constant, unlike the other fields.
	 */
	public int Version;
	public String getAsciiName() {
		return AsciiName==null?"":AsciiName;
	}
	public String getDescription() {
		return Description==null?"":Description;
	}
	public int getID() {
		return ID;
	}
	public boolean getIsDeleted() {
		return IsDeleted;
	}
	public String getMyImageLink() {
		// Passes the raw value, null included, to FormatUtils.toCdnPath, so null handling for
		// image links rests on that method.
		return FormatUtils.toCdnPath(MyImageLink);
	}
	public String getMyImageLinkThumb() {
		return FormatUtils.toCdnPath(MyImageLinkThumb);
	}
	public String getName() {
		return Name==null?"":Name;
	}
	public int getPopular() {
		return Popular;
	}
	public int getVersion() {
		return Version;
	}
	public void setAsciiName(String asciiName) {
		AsciiName = asciiName;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public void setID(int iD) {
		ID = iD;
	}
	/**
	 * Unboxes the Boolean argument, so null throws NullPointerException.
	 */
	public void setIsDeleted(Boolean isDeleted) {
		IsDeleted = isDeleted;
	}
	public void setMyImageLink(String myImageLink) {
		MyImageLink = myImageLink;
	}
	public void setMyImageLinkThumb(String myImageLinkThumb) {
		MyImageLinkThumb = myImageLinkThumb;
	}
	public void setName(String name) {
		Name = name;
	}
	public void setPopular(int popular) {
		Popular = popular;
	}
	public void setVersion(int version) {
		Version = version;
	}
	public String Name;
	public int Popular; 
	
}
