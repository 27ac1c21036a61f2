/*
 * Holds a place's average rating, review count, food kind, full address and creation date.
 */
package ixlanex.gmc.ddaunewfeed.dto;

public class DTO_Extra_Place {

	private float AvgRating;
	private String CreateDate;
	private String FoodKind;
	private String FullAddress;
	private int ReviewTotal;

	public float getAvgRating() {
		return AvgRating;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	/**
	 * Returns a fixed placeholder text when the food kind is null or empty. For example, "" gives
	 * the placeholder, while a non-empty kind is returned as it is.
	 */
	public String getFoodKind() {
		return FoodKind != null && FoodKind.length() != 0 ? FoodKind
				: "Đang cập nhật";
	}

	/**
	 * A missing address reads as an empty string; it never returns the placeholder used for the
	 * food kind.
	 */
	public String getFullAddress() {
		return FullAddress == null ? "" : FullAddress;
	}

	public int getReviewTotal() {
		return ReviewTotal;
	}

	public void setAvgRating(float avgRating) {
		AvgRating = avgRating;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public void setFoodKind(String foodKind) {
		FoodKind = foodKind;
	}

	public void setFullAddress(String fullAddress) {
		FullAddress = fullAddress;
	}

	public void setReviewTotal(int reviewTotal) {
		ReviewTotal = reviewTotal;
	}

}
