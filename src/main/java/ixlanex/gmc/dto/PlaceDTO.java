/*
 * Holds one place's data and converts it to and from a smaller PlaceBasicDTO. The class also
 * carries column-name constants for a "Place" table. getBasicInfo copies a subset of fields out,
 * and getFromBasicInfo copies a smaller subset back, so a round trip keeps only the fields both
 * methods touch. Most String getters turn null into "", and the location getters replace missing
 * values with defaults. The static getPlaceServiceState uses no instance state: it takes a status
 * code and a list of opening windows, writes window text into two TextViews and returns a string
 * from the app resources.
 */
package ixlanex.gmc.dto;

import android.widget.TextView;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import ixlanex.gmc.ddau.AplicationDDAU;
import ixlanex.gmc.ddau.R;

/**
 * Because the class is Serializable, any nested object that is set when a PlaceDTO is serialized
 * must itself be serializable: the TimeOpenDTO list, PlaceRatingDTO and PhotoDTO. Otherwise Java
 * serialization throws NotSerializableException.
 */
public class PlaceDTO implements Serializable {
	/**
	 * Table and column names are plain strings. Not every field has a constant: LinkWeb, TimeOpen,
	 * Lat, Lng, BookmarkTotal and the star totals have none.
	 */
	public static final String TableName = "Place";
	public static final String Col_ID = "ID";
	public static final String Col_Name = "Name";
	public static final String Col_AsciiName = "AsciiName";
	public static final String Col_FullAddress = "FullAddress";
	public static final String Col_Website = "Website";
	public static final String Col_Description = "Description";
	public static final String Col_FoodKind = "FoodKind";
	public static final String Col_MinPrice = "MinPrice";
	public static final String Col_MaxPrice = "MaxPrice";
	public static final String Col_Priority = "Priority";
	public static final String Col_PhoneNumber = "PhoneNumber";
	public static final String Col_CreateDate = "CreateDate";
	public static final String Col_DefaultPhoto = "DefaultPhoto";
	public static final String Col_ViewTotal = "ViewTotal";
	public static final String Col_ReviewTotal = "ReviewTotal";
	public static final String Col_ReportTotal = "ReportTotal";
	public static final String Col_CheckinTotal = "CheckinTotal";
	public static final String Col_TipTotal = "TipTotal";
	public static final String Col_AvgRating = "AvgRating";
	public static final String Col_Status = "Status";
	public static final String Col_IsDeleted = "IsDeleted";
	public static final String Col_IsHot = "IsHot";
	
	/**
	 * Primitive fields read as 0 or false until they are set. The String and boxed fields start as
	 * null, and each getter below handles that null in its own way.
	 */
	private int ID;
	private String Name;
	private String AsciiName;
	private String FullAddress;
	private String Website;
	private String LinkWeb;
	private String Description;
	private String FoodKind;
	private double MinPrice;
	private double MaxPrice;
	private int Priority;
	private String PhoneNumber;
	private String TimeOpen;
	private String CreateDate;
	private int DefaultPhotoID;
	private String DefaultPhotoSQLite;
	private int ViewTotal;
	private int ReviewTotal;
	private int ReportTotal;
	private int CheckinTotal;
	private int BookmarkTotal;
	private int TipTotal;
	private double AvgRating;
	private int Star1Total;
	private int Star2Total;
	private int Star3Total;
	private int Star4Total;
	private int Star5Total;
	private int Status;
	private boolean IsDeleted;
	private boolean IsHot;
	private String Facebook;
	private String Email;
	private String PlacePhoto;
	/**
	 * Distance, Lat and Lng are boxed so that null can mark an unset value. getDistance maps null
	 * to 0, and getLat and getLng map null or 0 to a fixed default.
	 */
	private Double Distance;
	private Double Lat;
	private Double Lng;
	/**
	 * The nested objects and the list have no null handling in their getters, so they can be
	 * returned as null.
	 */
	private List<TimeOpenDTO> ListOpenHour; 
	private PlaceRatingDTO RattingDetail; 
	private int RattingID; 
	private int CategoryID; 
	private int PromotionID; 
	private PhotoDTO DefaultPhoto; 
	/**
	 * These per-user flags are set through Boolean setters that unbox the argument, so passing
	 * null throws NullPointerException.
	 */
	private boolean isBookmark;
	private boolean isCheckin;
	private boolean isFollowed;
	private String CheckinDate;
	/**
	 * Distance, Lat and Lng are read through their getters, so a missing distance becomes 0 and a
	 * missing or zero coordinate becomes the fallback. Name, FullAddress, PlacePhoto, LinkWeb and
	 * FoodKind are read from the fields directly and can be passed on as null. ObjectTypeID is
	 * always set to 1.
	 */
	public PlaceBasicDTO getBasicInfo() {
		PlaceBasicDTO place = new PlaceBasicDTO();
		place.setAvgRating(AvgRating);
		place.setDistance(getDistance());
		place.setFullAddress(FullAddress);
		place.setID(ID);
		place.setLat(getLat());
		place.setLng(getLng());
		place.setName(Name);
		place.setObjectTypeID(1);
		place.setPlacePhoto(PlacePhoto);
		place.setReviewTotal(ReviewTotal);
		place.setTipTotal(TipTotal);
		place.setLinkWeb(LinkWeb);
		place.setFoodKind(FoodKind);
		return place;
	}
	/**
	 * Copies ten values back from the PlaceBasicDTO and leaves every other field as it was.
	 * LinkWeb, FoodKind and the object type are not read, so they keep their values from before
	 * the call. A null argument throws NullPointerException.
	 */
	public void getFromBasicInfo(PlaceBasicDTO place){
		setAvgRating(place.getAvgRating());
		setDistance(place.getDistance());
		setFullAddress(place.getFullAddress());
		setID(place.getID());
		setLat(place.getLat());
		setLng(place.getLng());
		setName(place.getName());
		setPlacePhoto(place.getPlacePhoto());
		setReviewTotal(place.getReviewTotal());
		setTipTotal(place.getTipTotal());
	}
	/**
	 * Getters of this form return "" in place of null, so a caller can show the value without a
	 * null check. The setters store null as given.
	 */
	public String getLinkWeb() {
		return LinkWeb == null ? "" : LinkWeb;
	}
	public void setLinkWeb(String linkWeb) {
		LinkWeb = linkWeb;
	}
	public List<TimeOpenDTO> getListOpenHour() {
		return ListOpenHour;
	}
	public void setListOpenHour(List<TimeOpenDTO> listOpenHour) {
		ListOpenHour = listOpenHour;
	}
	public int getID() {
		return ID;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public String getName() {
		return Name == null ? "" : Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getAsciiName() {
		return AsciiName == null ? "" : AsciiName;
	}
	public void setAsciiName(String asciiName) {
		AsciiName = asciiName;
	}
	public String getFullAddress() {
		return FullAddress == null ? "" : FullAddress;
	}
	public void setFullAddress(String fullAddress) {
		FullAddress = fullAddress;
	}
	public String getWebsite() {
		return Website == null ? "" : Website;
	}
	public void setWebsite(String website) {
		Website = website;
	}
	public String getDescription() {
		return Description == null ? "" : Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public String getFoodKind() {
		return FoodKind == null ? "" : FoodKind;
	}
	public void setFoodKind(String foodKind) {
		FoodKind = foodKind;
	}
	public double getMinPrice() {
		return MinPrice;
	}
	public void setMinPrice(double minPrice) {
		MinPrice = minPrice;
	}
	public double getMaxPrice() {
		return MaxPrice;
	}
	public void setMaxPrice(double maxPrice) {
		MaxPrice = maxPrice;
	}
	public int getPriority() {
		return Priority;
	}
	public void setPriority(int priority) {
		Priority = priority;
	}
	public String getPhoneNumber() {
		return PhoneNumber == null ? "" : PhoneNumber;
	}
	public void setPhoneNumber(String phoneNumber) {
		PhoneNumber = phoneNumber;
	}
	public String getTimeOpen() {
		return TimeOpen == null ? "" : TimeOpen;
	}
	public void setTimeOpen(String timeOpen) {
		TimeOpen = timeOpen;
	}
	/**
	 * CreateDate is returned as stored and may be null, unlike the String getters above.
	 */
	public String getCreateDate() {
		return CreateDate;
	}
	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}
	public int getDefaultPhotoID() {
		return DefaultPhotoID;
	}
	public void setDefaultPhotoID(int defaultPhotoID) {
		DefaultPhotoID = defaultPhotoID;
	}
	/**
	 * Returned as stored and may be null.
	 */
	public String getDefaultPhotoSQLite() {
		return DefaultPhotoSQLite;
	}
	public void setDefaultPhotoSQLite(String defaultPhotoSQLite) {
		DefaultPhotoSQLite = defaultPhotoSQLite;
	}
	public int getViewTotal() {
		return ViewTotal;
	}
	public void setViewTotal(int viewTotal) {
		ViewTotal = viewTotal;
	}
	public int getReviewTotal() {
		return ReviewTotal;
	}
	public void setReviewTotal(int reviewTotal) {
		ReviewTotal = reviewTotal;
	}
	public int getReportTotal() {
		return ReportTotal;
	}
	public void setReportTotal(int reportTotal) {
		ReportTotal = reportTotal;
	}
	public int getCheckinTotal() {
		return CheckinTotal;
	}
	public void setCheckinTotal(int checkinTotal) {
		CheckinTotal = checkinTotal;
	}
	public int getBookmarkTotal() {
		return BookmarkTotal;
	}
	public void setBookmarkTotal(int bookmarkTotal) {
		BookmarkTotal = bookmarkTotal;
	}
	public int getTipTotal() {
		return TipTotal;
	}
	public void setTipTotal(int tipTotal) {
		TipTotal = tipTotal;
	}
	public double getAvgRating() {
		return AvgRating;
	}
	public void setAvgRating(double avgRating) {
		AvgRating = avgRating;
	}
	public int getStar1Total() {
		return Star1Total;
	}
	public void setStar1Total(int star1Total) {
		Star1Total = star1Total;
	}
	public int getStar2Total() {
		return Star2Total;
	}
	public void setStar2Total(int star2Total) {
		Star2Total = star2Total;
	}
	public int getStar3Total() {
		return Star3Total;
	}
	public void setStar3Total(int star3Total) {
		Star3Total = star3Total;
	}
	public int getStar4Total() {
		return Star4Total;
	}
	public void setStar4Total(int star4Total) {
		Star4Total = star4Total;
	}
	public int getStar5Total() {
		return Star5Total;
	}
	public void setStar5Total(int star5Total) {
		Star5Total = star5Total;
	}
	public int getStatus() {
		return Status;
	}
	public void setStatus(int status) {
		Status = status;
	}
	public boolean getIsDeleted() {
		return IsDeleted;
	}
	/**
	 * The Boolean argument is unboxed into a primitive field, so null throws NullPointerException;
	 * the same holds for setIsHot.
	 */
	public void setIsDeleted(Boolean isDeleted) {
		IsDeleted = isDeleted;
	}
	public boolean getIsHot() {
		return IsHot;
	}
	public void setIsHot(Boolean isHot) {
		IsHot = isHot;
	}
	public String getFacebook() {
		return Facebook == null ? "" : Facebook;
	}
	public void setFacebook(String facebook) {
		Facebook = facebook;
	}
	public String getEmail() {
		return Email == null ? "" : Email;
	}
	public void setEmail(String email) {
		Email = email;
	}
	public String getPlacePhoto() {
		return PlacePhoto == null ? "" : PlacePhoto;
	}
	public void setPlacePhoto(String placePhoto) {
		PlacePhoto = placePhoto;
	}
	/**
	 * Returns 0 when no distance was set, so a caller cannot tell an unset distance from a stored
	 * 0.
	 */
	public Double getDistance() {
		return Distance == null ? 0 : Distance;
	}
	public void setDistance(Double distance) {
		Distance = distance;
	}
	public Double getLat() {
		// fallback latitude when none is set
		double defaultVal = 10.756410598754883;
		// A stored 0 is treated like null, so a latitude of exactly 0 is also replaced by the
		// fallback.
		return Lat == null || Lat == 0 ? defaultVal : Lat;
	}
	public void setLat(Double lat) {
		Lat = lat;
	}
	public Double getLng() {
		// fallback longitude when none is set
		double defaultVal = 106.68460845947266;
		// As with latitude, a stored 0 also gives the fallback.
		return Lng == null || Lng == 0 ? defaultVal : Lng;
	}
	public void setLng(Double lng) {
		Lng = lng;
	}
	public void setIsFollowed(Boolean isFollowed) { 
		this.isFollowed = isFollowed;
	}
	public boolean getIsFollowed() { 
		return isFollowed;
	}
	public void setIsCheckin(Boolean isCheckin) { 
		this.isCheckin = isCheckin;
	}
	public boolean getIsCheckin() { 
		return isCheckin;
	}
	public void setIsBookmark(Boolean isBookmark) { 
		this.isBookmark = isBookmark;
	}
	public boolean getIsBookmark() { 
		return isBookmark;
	}
	public PlaceRatingDTO getRattingDetail() {
		return RattingDetail;
	}
	public void setRattingDetail(PlaceRatingDTO rattingDetail) {
		RattingDetail = rattingDetail;
	}
	public int getRattingID() {
		return RattingID;
	}
	public void setRattingID(int rattingID) {
		RattingID = rattingID;
	}
	public int getCategoryID() {
		return CategoryID;
	}
	public void setCategoryID(int categoryID) {
		CategoryID = categoryID;
	}
	public int getPromotionID() {
		return PromotionID;
	}
	public void setPromotionID(int promotionID) {
		PromotionID = promotionID;
	}
	public PhotoDTO getDefaultPhoto() {
		return DefaultPhoto;
	}
	public void setDefaultPhoto(PhotoDTO defaultPhoto) {
		DefaultPhoto = defaultPhoto;
	}
	/**
	 * Returned as stored and may be null.
	 */
	public String getCheckinDate() {
		return CheckinDate;
	}
	public void setCheckinDate(String checkinDate) {
		CheckinDate = checkinDate;
	}
	// Fills the text views with opening hours and returns the text for the given service status.
	public static String getPlaceServiceState(int status, List<TimeOpenDTO> timeOpens, TextView txtState, TextView txtTimeOpenr){
		// txtState is cleared for every status. txtTimeOpenr is written only under status 1, so
		// for any other status it keeps the text it held before the call.
		txtState.setText("");
		boolean isServingTime = false;
		// Status 1 checks the windows against the current time, and statuses 2 and 3 return fixed
		// strings. Any other value, 0 included, returns the available string. Every string comes
		// from resources reached through AplicationDDAU.getAppContext().
		switch (status) {
		case 1:
			// The current time is read once, so every window is compared against the same moment.
			// Date.getHours and getMinutes read it in the default time zone.
			Date currentDate = new Date();
			// A null list throws NullPointerException here. An empty list skips the loop and falls
			// through to the out-of-serving branch.
			for (TimeOpenDTO timeOpenDTO : timeOpens) {
				// Hours and minutes are compared and the close time is exclusive. For a window of
				// 8:30 to 22:00, 8:05 and 22:00 do not count as serving. Open and close times must
				// be non-null, because this comparison runs outside the try below.
				int nowMinutes = currentDate.getHours() * 60 + currentDate.getMinutes();
				boolean isInWindow = nowMinutes >= timeOpenDTO.getTimeOpen().getHours() * 60 + timeOpenDTO.getTimeOpen().getMinutes() && nowMinutes < timeOpenDTO.getTimeClose().getHours() * 60 + timeOpenDTO.getTimeClose().getMinutes();
				if(isInWindow){
					// The flag is never reset in the loop, so it records whether any window
					// matched. Only a matching window is written to txtTimeOpenr.
					isServingTime = true;
				}
				try {
					// Minutes below 10 are padded with a zero and hours are not padded, so 8:05
					// becomes "8:05". Any exception while formatting is swallowed and that window
					// is skipped.
					if(isInWindow) txtTimeOpenr.setText(timeOpenDTO.getTimeOpen().getHours() + ":" + (timeOpenDTO.getTimeOpen().getMinutes() < 10 ? "0" + timeOpenDTO.getTimeOpen().getMinutes() : timeOpenDTO.getTimeOpen().getMinutes()) + 
							" - " + timeOpenDTO.getTimeClose().getHours() + ":" + (timeOpenDTO.getTimeClose().getMinutes() < 10 ? "0" + timeOpenDTO.getTimeClose().getMinutes() : timeOpenDTO.getTimeClose().getMinutes()));
					else txtState.setText(timeOpenDTO.getTimeOpen().getHours() + ":" + (timeOpenDTO.getTimeOpen().getMinutes() < 10 ? "0" + timeOpenDTO.getTimeOpen().getMinutes() : timeOpenDTO.getTimeOpen().getMinutes()) + 
							" - " + timeOpenDTO.getTimeClose().getHours() + ":" + (timeOpenDTO.getTimeClose().getMinutes() < 10 ? "0" + timeOpenDTO.getTimeClose().getMinutes() : timeOpenDTO.getTimeClose().getMinutes()));
				} catch (Exception e) {
				}
				// With exactly one window, txtState is overwritten with that window on every pass,
				// matched or not, so it always shows the only window. With two or more windows,
				// txtState ends with the text of the last window that did not match.
				if(timeOpens.size() == 1){
					try {
						txtState.setText(timeOpens.get(0).getTimeOpen().getHours() + ":" + (timeOpens.get(0).getTimeOpen().getMinutes() < 10 ? "0" + timeOpens.get(0).getTimeOpen().getMinutes() : timeOpens.get(0).getTimeOpen().getMinutes()) + 
								" - " + timeOpens.get(0).getTimeClose().getHours() + ":" + (timeOpens.get(0).getTimeClose().getMinutes() < 10 ? "0" + timeOpens.get(0).getTimeClose().getMinutes() : timeOpens.get(0).getTimeClose().getMinutes()));
					} catch (Exception e) {
					}
				}
			}
			// Example with windows 7:00 - 11:00 and 17:00 - 22:00 at 18:30: the first window is
			// written to txtState, the second matches and goes to txtTimeOpenr, and the in-serving
			// string is returned. At 12:00 neither window matches, txtState ends with "17:00 -
			// 22:00", and the branch below puts "7:00 - 11:00" into txtTimeOpenr.
			if(isServingTime) return AplicationDDAU.getAppContext().getResources().getString(R.string.str_in_serving_time);
			else {
				// Outside serving time, txtTimeOpenr is cleared and then shows the first window,
				// or stays empty when the list is empty.
				txtTimeOpenr.setText("");
				if(timeOpens.size() > 0){
					try {
						txtTimeOpenr.setText(timeOpens.get(0).getTimeOpen().getHours() + ":" + (timeOpens.get(0).getTimeOpen().getMinutes() < 10 ? "0" + timeOpens.get(0).getTimeOpen().getMinutes() : timeOpens.get(0).getTimeOpen().getMinutes()) + 
								" - " + timeOpens.get(0).getTimeClose().getHours() + ":" + (timeOpens.get(0).getTimeClose().getMinutes() < 10 ? "0" + timeOpens.get(0).getTimeClose().getMinutes() : timeOpens.get(0).getTimeClose().getMinutes()));
					} catch (Exception e) {
					}
				}
				return AplicationDDAU.getAppContext().getResources().getString(R.string.str_out_serving_time);
			}
		// Both branches of case 1 return, so control never falls through into case 2.
		case 2:
			return AplicationDDAU.getAppContext().getResources().getString(R.string.str_un_available_in_time);
		case 3:
			return AplicationDDAU.getAppContext().getResources().getString(R.string.str_closed);
		}
		return AplicationDDAU.getAppContext().getResources().getString(R.string.str_available);
	}
}
