/*
 * Groups a place with four list wrappers, holding its check-ins, photos, reviews and tips, into
 * one object; the review and tip wrapper types come from the place subpackage. The fields are
 * public, so they can be read directly or through the accessors, and each one is null until it is
 * set.
 */
package ixlanex.gmc.dto;

import ixlanex.gmc.dto.place.FReviewBasicDTO;
import ixlanex.gmc.dto.place.FTipDTO;

public class DetailPlaceDTO {
	
	public FCheckinDTO ListCheckIn;
	public FPhotoDTO ListPhoto;
	public FReviewBasicDTO ListReview;
	public FTipDTO ListTip;
	public PlaceDTO PlaceInfo;
	
	public FCheckinDTO getListCheckIn() {
		return ListCheckIn;
	}
	public FPhotoDTO getListPhoto() {
		return ListPhoto;
	}
	public FReviewBasicDTO getListReview() {
		return ListReview;
	}
	public FTipDTO getListTip() {
		return ListTip;
	}
	public PlaceDTO getPlaceInfo() {
		return PlaceInfo;
	}
	public void setListCheckIn(FCheckinDTO listCheckIn) {
		ListCheckIn = listCheckIn;
	}
	public void setListPhoto(FPhotoDTO listPhoto) {
		ListPhoto = listPhoto;
	}
	public void setListReview(FReviewBasicDTO listReview) {
		ListReview = listReview;
	}
	public void setListTip(FTipDTO listTip) {
		ListTip = listTip;
	}
	public void setPlaceInfo(PlaceDTO placeInfo) {
		PlaceInfo = placeInfo;
	}

}
