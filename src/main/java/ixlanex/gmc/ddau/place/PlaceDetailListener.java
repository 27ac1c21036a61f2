package ixlanex.gmc.ddau.place;

/**
 * Taps on the place detail fragment, passed to its host screen.
 */
public interface PlaceDetailListener {
	void onViewMore();

	/** phone is the displayed text, which may be the placeholder. */
	void onCallPhone(String phone);

	void onMoreInfoClicked();

	void onMenuClicked();

	void onAddPhotoVideo();

	void onBookmark();

	void onViewReviews();

	void onViewTips();

	void onShare();

	void onWriteReview();

	void onViewCheckins();

	void onMapClicked();

	void onReviewUsersClicked();

	void onCheckinUsersClicked();

	void onWifiClicked();

	void onFollowClicked();

	void onFollowersClicked();

	/** Called on every bookmark state update. */
	void onBookmarkStateChanged();
}
