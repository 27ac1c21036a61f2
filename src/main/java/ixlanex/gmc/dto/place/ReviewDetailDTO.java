/*
 * Holds a review's info, author, place, rating and photos as separate objects, and flattens them
 * into a ReviewBasicDTO on request. getRatting stores a default rating when none is set, and the
 * flattening depends on that.
 */
package ixlanex.gmc.dto.place;

import java.io.Serializable;
import java.util.List;

import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.dto.PlaceRatingDTO;
import ixlanex.gmc.dto.ServicePhotoDTO;
import ixlanex.gmc.dto.UserBasicDTO;

public class ReviewDetailDTO implements Serializable {
	private List<ServicePhotoDTO> ListPhoto;
	private PlaceBasicDTO PlaceBasicInfo;
	private PlaceRatingDTO Ratting;
	private ReviewInfoDTO ReviewInfo;
	private UserBasicDTO UserInfo;

	public List<ServicePhotoDTO> getListPhoto() {
		return ListPhoto;
	}

	public PlaceBasicDTO getPlaceBasicInfo() {
		return PlaceBasicInfo;
	}

	public PlaceRatingDTO getRatting() {
		// Unlike ReviewBasicDTO.getRatting, the default is stored here, so later calls return the
		// same object.
		if (this.Ratting == null) {
			this.Ratting = new PlaceRatingDTO();
		}
		return Ratting;
	}

	public ReviewBasicDTO getReviewBasicDTO() {
		// ReviewInfo and UserInfo must be set, since a null in either throws NullPointerException.
		// Photos, place, user and rating are passed by reference, so the copy shares those objects
		// with this instance.
		ReviewBasicDTO item = new ReviewBasicDTO();
		item.setCommentTotal(this.ReviewInfo.getCommentTotal());
		item.setCreateDate(this.ReviewInfo.getCreateDate());
		item.setExtraInfo(this.ReviewInfo.getExtraInfo());
		item.setFollowTotal(this.ReviewInfo.getFollowTotal());
		// FriendWriteTotal is fixed at -1 rather than read from ReviewInfo. PhotoTotalHelpful is
		// never set, so the copy reports 0 for it.
		item.setFriendWriteTotal(-1);
		item.setHtmlText(this.ReviewInfo.getHtmlText());
		item.setID(this.ReviewInfo.getID());
		item.setLikeTotal(this.ReviewInfo.getLikeTotal());
		item.setLinkWeb(this.ReviewInfo.getLinkWeb());
		item.setListPhoto(this.ListPhoto);
		item.setObjectID(this.ReviewInfo.getObjectID());
		item.setObjectTypeID(this.ReviewInfo.getObjectTypeID());
		item.setPlaceBasicInfo(this.PlaceBasicInfo);
		item.setRating(this.getRatting());
		// Reads through getRatting, so an unset rating yields the default instance rather than
		// throwing.
		item.setRatingID(this.getRatting().getID());
		item.setReviewPhoto(this.ReviewInfo.getReviewPhoto());
		item.setSpamTotal(this.ReviewInfo.getSpamTotal());
		item.setText(this.ReviewInfo.getText());
		item.setTitle(this.ReviewInfo.getTitle());
		item.setUseFulTotal(this.ReviewInfo.getUseFulTotal());
		item.setUserBasicInfo(this.UserInfo);
		item.setUserID(this.UserInfo.getID());
		item.setUserLike(this.ReviewInfo.getUserLike());
		item.setViewTotal(this.ReviewInfo.getViewTotal());
		item.setApproveStateID(this.ReviewInfo.getApproveStateID());
		return item;
	}

	public ReviewInfoDTO getReviewInfo() {
		return ReviewInfo;
	}

	public UserBasicDTO getUserInfo() {
		return UserInfo;
	}

	public void setListPhoto(List<ServicePhotoDTO> listPhoto) {
		ListPhoto = listPhoto;
	}

	public void setPlaceBasicInfo(PlaceBasicDTO placeBasicInfo) {
		PlaceBasicInfo = placeBasicInfo;
	}

	public void setRatting(PlaceRatingDTO ratting) {
		Ratting = ratting;
	}

	public void setReviewInfo(ReviewInfoDTO reviewInfo) {
		ReviewInfo = reviewInfo;
	}

	public void setUserInfo(UserBasicDTO userInfo) {
		UserInfo = userInfo;
	}

}
