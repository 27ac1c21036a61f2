/*
 * Holds one subcategory row carrying CategoryID and ParentID, with Col_ constants naming the
 * SubCategory table and each field's column. Every string getter, including both image links,
 * returns "" for null; the image links are returned directly rather than passed through
 * FormatUtils.toCdnPath as in DDAUCategoryDTO. getsubCategoryAll builds a sentinel entry with ID
 * -1.
 */
package ixlanex.gmc.dto;

public class DDAUSubCategoryDTO {
    public static final String TableName="SubCategory";
	public static final String Col_ID="ID";
	public static final String Col_AsciiName="AsciiName";
	public static final String Col_CategoryID="CategoryID";
	public static final String Col_Description="Description";
	public static final String Col_IsDeleted="IsDeleted";
	public static final String Col_MyImageLink="MyImageLink";
	public static final String Col_MyImageLinkThumb="MyImageLinkThumb";
	public static final String Col_Name="Name";
	public static final String Col_ParentID="ParentID";
	public static final String Col_Popular="Popular";
	
	public static final String idAllSubCategoryString = "";
	public static final String  nameAllSubCategory = "Tất cả";
	public static final int idAllSubCategory =  -1;
	
	/**
	 * Unlike the other sentinel factories, this sets Name to "" and puts the nameAllSubCategory
	 * label only in AsciiName. As a result, getName on this entry yields an empty string while
	 * getAsciiName yields the label. CategoryID, ParentID and Popular stay 0.
	 */
	public static DDAUSubCategoryDTO getsubCategoryAll(){
		DDAUSubCategoryDTO subCategory = new DDAUSubCategoryDTO();
		subCategory.setID(idAllSubCategory);
		subCategory.setName("");
		subCategory.setAsciiName(nameAllSubCategory);
		return subCategory;
	}
	
	public String AsciiName;
	public int CategoryID;
	public String Description;
	public int ID;
	public boolean IsDeleted;
	public String MyImageLink;
	public String MyImageLinkThumb;
	public String Name;
	public int ParentID;
	public int Popular;
	public String getAsciiName() {
		return AsciiName==null?"":AsciiName;
	}
	public int getCategoryID() {
		return CategoryID;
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
	/**
	 * Null becomes "", and a non-null link is returned unchanged.
	 */
	public String getMyImageLink() {
		return MyImageLink==null?"":MyImageLink;
	}
	public String getMyImageLinkThumb() {
		return MyImageLinkThumb==null?"":MyImageLinkThumb;
	}
	public String getName() {
		return Name==null?"":Name;
	}
	public int getParentID() {
		return ParentID;
	}
	public int getPopular() {
		return Popular;
	}
	public void setAsciiName(String asciiName) {
		AsciiName = asciiName;
	}
	public void setCategoryID(int categoryID) {
		CategoryID = categoryID;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public void setID(int iD) {
		ID = iD;
	}
	/**
	 * Unboxes the Boolean, so null throws NullPointerException.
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
	public void setParentID(int parentID) {
		ParentID = parentID;
	}
	public void setPopular(int popular) {
		Popular = popular;
	}
	
}
