/*
 * Holds the full record for one recipe. It covers the text sections, media links, cost, flags and
 * counters. It also keeps the IDs of its sub-category, product, photo and user, with the
 * sub-category and product names stored next to their IDs. String getters replace null with an
 * empty string, except CreateDate, which is returned as stored. The photo and dish-photo links go
 * through FormatUtils.toCdnPath.
 */
package ixlanex.gmc.dto;

import java.io.Serializable;

import ixlanex.gmc.util.FormatUtils;

public class TutorialCookingDTO implements Serializable {
	private int ID;
	private String Name;

	private int SubCategoryTutorialID;
	private int ProductID;
	private int PhotoID;
	private String PhotoLink;
	private String Description;
	private String Ingredient;
	private String Tip;
	private String DishRecipePhoto;
	private String HtmlText;
	/**
	 * Boxed, so a missing cost stays null. getCost returns it unchanged, so callers must handle
	 * null before unboxing or formatting it.
	 */
	private Float Cost;
	private boolean IsDeleted;
	private int Difficulty;
	private int Priority;
	private int Popular;
	private String CreateDate;
	private int UserID;
	private boolean IsHot;
	private int ViewTotal;
	private int ShareTotal;
	private int ReviewTotal;
	private int CommentTotal;
	private int FinishTime;
	/**
	 * Named in lower camel case, unlike the other fields, so its accessors are isBookmark and
	 * setBookmark rather than getIsBookmark; renaming either side changes the bean property name.
	 */
	private boolean isBookmark;
	private String SubCategoryTutorialName;
	private String ProductName;
	private String LinkWeb;

	public boolean isBookmark() {
		return isBookmark;
	}

	public String getProductName() {
		return ProductName==null ? "" : ProductName;
	}

	public void setProductName(String productName) {
		// Assigns without this. because the lower camel case parameter does not shadow the
		// capitalised field.
		ProductName = productName;
	}

	public void setBookmark(boolean isBookmark) {
		this.isBookmark = isBookmark;
	}

	public int getCommentTotal() {
		return CommentTotal;
	}

	public Float getCost() {
		return Cost;
	}

	public String getCreateDate() {
		// Returned raw, so unlike the other text getters this can be null.
		return CreateDate;
	}

	public String getDescription() {
		return Description==null ? "" : Description;
	}

	public int getDifficulty() {
		return Difficulty;
	}

	public String getDishRecipePhoto() {
		// Both image getters hand the stored path, null included, to FormatUtils.toCdnPath instead
		// of defaulting it; that helper decides the result.
		return FormatUtils.toCdnPath(DishRecipePhoto);
	}

	public int getFinishTime() {
		return FinishTime;
	}

	public String getHtmlText() {
		// Null becomes an empty string, so an unset body cannot be told apart from one stored as
		// empty.
		return HtmlText==null ? "" : HtmlText;
	}

	public int getID() {
		return ID;
	}

	public String getIngredient() {
		return Ingredient==null ? "" : Ingredient;
	}

	public boolean getIsDeleted() {
		return IsDeleted;
	}

	public boolean getIsHot() {
		return IsHot;
	}

	public String getLinkWeb() {
		return LinkWeb==null ? "" : LinkWeb;
	}

	public String getName() {
		return Name==null ? "" : Name;
	}

	public int getPhotoID() {
		return PhotoID;
	}

	public String getPhotoLink() {
		return FormatUtils.toCdnPath(PhotoLink);
	}

	public int getPopular() {
		return Popular;
	}

	public int getPriority() {
		return Priority;
	}

	public int getProductID() {
		return ProductID;
	}

	public int getReviewTotal() {
		return ReviewTotal;
	}

	public int getShareTotal() {
		return ShareTotal;
	}

	public int getSubCategoryTutorialID() {
		return SubCategoryTutorialID;
	}

	public String getSubCategoryTutorialName() {
		return SubCategoryTutorialName==null ? "" : SubCategoryTutorialName;
	}

	public String getTip() {
		return Tip==null ? "" : Tip;
	}

	public int getUserID() {
		return UserID;
	}

	public int getViewTotal() {
		return ViewTotal;
	}

	public void setCommentTotal(int CommentTotal) {
		this.CommentTotal = CommentTotal;
	}

	public void setCost(Float Cost) {
		this.Cost = Cost;
	}

	public void setCreateDate(String CreateDate) {
		this.CreateDate = CreateDate;
	}

	public void setDescription(String Description) {
		this.Description = Description;
	}

	public void setDifficulty(int Difficulty) {
		this.Difficulty = Difficulty;
	}

	public void setDishRecipePhoto(String DishRecipePhoto) {
		this.DishRecipePhoto = DishRecipePhoto;
	}

	public void setFinishTime(int FinishTime) {
		this.FinishTime = FinishTime;
	}

	public void setHtmlText(String HtmlText) {
		this.HtmlText = HtmlText;
	}

	public void setID(int ID) {
		this.ID = ID;
	}

	public void setIngredient(String Ingredient) {
		this.Ingredient = Ingredient;
	}

	/**
	 * Takes a boxed Boolean and unboxes it into the primitive field, so null throws
	 * NullPointerException; setIsHot below follows the same rule.
	 */
	public void setIsDeleted(Boolean IsDeleted) {
		this.IsDeleted = IsDeleted;
	}

	public void setIsHot(Boolean IsHot) {
		this.IsHot = IsHot;
	}

	public void setLinkWeb(String LinkWeb) {
		this.LinkWeb = LinkWeb;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public void setPhotoID(int PhotoID) {
		this.PhotoID = PhotoID;
	}

	public void setPhotoLink(String PhotoLink) {
		this.PhotoLink = PhotoLink;
	}

	public void setPopular(int Popular) {
		this.Popular = Popular;
	}

	public void setPriority(int Priority) {
		this.Priority = Priority;
	}

	public void setProductID(int ProductID) {
		this.ProductID = ProductID;
	}

	public void setReviewTotal(int ReviewTotal) {
		this.ReviewTotal = ReviewTotal;
	}

	public void setShareTotal(int ShareTotal) {
		this.ShareTotal = ShareTotal;
	}

	public void setSubCategoryTutorialID(int SubCategoryTutorialID) {
		this.SubCategoryTutorialID = SubCategoryTutorialID;
	}

	public void setSubCategoryTutorialName(String SubCategoryTutorialName) {
		this.SubCategoryTutorialName = SubCategoryTutorialName;
	}

	public void setTip(String Tip) {
		this.Tip = Tip;
	}

	public void setUserID(int UserID) {
		this.UserID = UserID;
	}

	public void setViewTotal(int ViewTotal) {
		this.ViewTotal = ViewTotal;
	}

}
