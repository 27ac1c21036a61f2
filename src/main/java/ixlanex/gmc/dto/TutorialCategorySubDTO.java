/*
 * Holds one sub-category row. The static constants give the table name and ten column names. The
 * instance fields carry that row's values plus CategoryTutorialName and Version. The getters for
 * text fields turn null into an empty string, so callers can concatenate or compare them without a
 * null check. The two image getters pass the stored link to FormatUtils.toCdnPath instead.
 */
package ixlanex.gmc.dto;

import ixlanex.gmc.util.FormatUtils;

public class TutorialCategorySubDTO {
	/**
	 * CategoryTutorialName and Version have no matching column constant here; only the ten fields
	 * listed below do.
	 */
	public final static String TableName = "SubCategory";
	public final static String Col_ID = "ID";
	public final static String Col_Name = "Name";
	public final static String Col_Description = "Description";
	public final static String Col_IsDeleted = "IsDeleted";
	public final static String Col_Popular = "Popular";
	public final static String Col_AsciiName = "AsciiName";
	public final static String Col_ParentID = "ParentID";
	public final static String Col_MyImageLink = "MyImageLink";
	public final static String Col_MyImageLinkThumb = "MyImageLinkThumb";
	public final static String Col_CategoryID = "CategoryID";

	private String Name;
	private String Description;
	private boolean IsDeleted;
	private int Popular;
	private String AsciiName;
	private int CategoryID;
	private int ParentID;
	private String MyImageLink;
	private String MyImageLinkThumb;
	private String CategoryTutorialName;
	private int Version;
	private int ID;

	public String getAsciiName() {
		// Null falls back to an empty string; getCategoryTutorialName, getDescription and getName
		// follow the same rule.
		return AsciiName==null ? "" : AsciiName;
	}

	public int getCategoryID() {
		return CategoryID;
	}

	public String getCategoryTutorialName() {
		return CategoryTutorialName==null ? "" : CategoryTutorialName;
	}

	public String getDescription() {
		return Description==null ? "" : Description;
	}

	public int getID() {
		return ID;
	}

	public boolean getIsDeleted() {
		return IsDeleted;
	}

	public String getMyImageLink() {
		// This getter has no empty-string default: the stored link, possibly null, goes straight
		// to FormatUtils.toCdnPath, and that helper decides the result. getMyImageLinkThumb works
		// the same way.
		return FormatUtils.toCdnPath(MyImageLink);
	}

	public String getMyImageLinkThumb() {
		return FormatUtils.toCdnPath(MyImageLinkThumb);
	}

	public String getName() {
		return Name==null ? "" : Name;
	}

	public int getParentID() {
		return ParentID;
	}

	public int getPopular() {
		return Popular;
	}

	public int getVersion() {
		return Version;
	}

	public void setAsciiName(String AsciiName) {
		this.AsciiName = AsciiName;
	}

	public void setCategoryID(int CategoryID) {
		this.CategoryID = CategoryID;
	}

	public void setCategoryTutorialName(String CategoryTutorialName) {
		this.CategoryTutorialName = CategoryTutorialName;
	}

	public void setDescription(String Description) {
		this.Description = Description;
	}

	public void setID(int ID) {
		this.ID = ID;
	}

	/**
	 * The Boolean is unboxed into the primitive field, so a null argument throws
	 * NullPointerException; callers must pass true or false.
	 */
	public void setIsDeleted(Boolean IsDeleted) {
		this.IsDeleted = IsDeleted;
	}

	public void setMyImageLink(String MyImageLink) {
		this.MyImageLink = MyImageLink;
	}

	public void setMyImageLinkThumb(String MyImageLinkThumb) {
		this.MyImageLinkThumb = MyImageLinkThumb;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public void setParentID(int ParentID) {
		this.ParentID = ParentID;
	}

	public void setPopular(int Popular) {
		this.Popular = Popular;
	}

	public void setVersion(int Version) {
		this.Version = Version;
	}

}
