/*
 * Shows one place's details in a fragment and turns the user's taps into calls on a
 * PlaceDetailListener, or into bookmark and checkin requests that this code sends itself. The host
 * supplies the place, photos, follower count and review and checkin users through public setters.
 * Work can begin before or after onCreateView: bindPlace needs both the place and the inflated
 * views, so it runs from setPlace once views exist, or from onCreateView once a place is set. The
 * place object is shared state: its flags and totals drive the follow, bookmark and checkin
 * buttons, and the update methods change it in place. Results of the requests come back through
 * callback objects built with this fragment, and callers then use the public update methods to
 * refresh the buttons.
 */
package ixlanex.gmc.ddau.place;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ixlanex.gmc.bus.request.ObjectActionRequest;
import ixlanex.gmc.bus.request2.CheckinManager;
import ixlanex.gmc.customview.customviewpager.InfiniteViewPager;
import ixlanex.gmc.customview.customviewpager.PhotoPagerAdapter;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.place.useradd.PlaceUserAddDetailActivity;
import ixlanex.gmc.dto.CheckinDTO;
import ixlanex.gmc.dto.PhotoDTO;
import ixlanex.gmc.dto.PhotoUserDTO;
import ixlanex.gmc.dto.PlaceDTO;
import ixlanex.gmc.dto.UserBasicWithFriendDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.LikeButtonStyler;
import ixlanex.gmc.util.StatusViewHelper;
import ixlanex.gmc.util.UserAccountHelper;

/**
 * Most public setters write into views found in onCreateView, so they should only be called once
 * the view is created.
 */
public class PlaceDetailFragment extends Fragment implements OnClickListener {
    /**
     * Read by bindPlace and the click handlers, and changed in place by updateTotals and
     * bindPlace, so the caller's object sees those edits.
     */
    PlaceDTO place;
    /**
     * Stays null until setPhotos; while null, bindPlace skips the photo pager.
     */
    List<PhotoDTO> photos;
    /**
     * Stored so bindPlace can show it again after the views are inflated.
     */
    private int peopleCount;

    private TextView titleText;
    private TextView followText;
    private TextView peopleFollowText;
    private RatingBar ratingBar;
    private TextView foodKindText;
    private TextView openStatusText;
    private TextView openTimeText;
    private TextView distanceText;
    private TextView timeText;
    private LinearLayout writeReviewLayout;
    private TextView photoVideoText;
    private TextView bookmarkText;
    private TextView checkinButton;
    private LinearLayout viewReviewLayout;
    private LinearLayout viewCheckinLayout;
    private LinearLayout viewTipLayout;
    private Button viewMoreButton;
    private TextView reviewLabel;
    private TextView checkinLabel;
    private TextView tipLabel;
    private TextView addressText;
    private TextView navigateText;
    private TextView phoneText;
    private TextView menuText;
    private TextView wifiText;
    private TextView priceText;
    private TextView moreInfoText;
    private LinearLayout checkinListLayout;
    private LinearLayout reviewListLayout;
    private Button likeFacebookButton;
    private Button shareButton;
    private InfiniteViewPager photoPager;
	/**
	 * Shows the 1-based position of the current photo over the total, such as "1/5".
	 */
	TextView photoCountText;
	/**
	 * Visible until setPhotos hides it.
	 */
	private View loadingView;
	
	/**
	 * The two review and two checkin avatar slots are filled from the first two users in each
	 * list; a slot that is GONE is where updateCheckinButton puts the current user's avatar.
	 */
	ImageView reviewAvatar1;
	ImageView reviewAvatar2;
	ImageView checkinAvatar1;
	ImageView checkinAvatar2;
	/**
	 * These prompts also serve as click targets, and their text decides what a click does in
	 * onClick.
	 */
	TextView reviewPromptText;
	TextView checkinPromptText;
	
	/**
	 * May be null; each callback that goes through it is skipped when it is null.
	 */
	private PlaceDetailListener listener;
	ImageView mapButton;
	private TextView reviewCountText;
	private TextView checkinCountText;
	private TextView tipCountText;
	
	// 1 by default, 2 after markAsOwner()
	private int userType = 1;
	/**
	 * Page index used by setupPhotoPager to restore the pager position and to build the counter
	 * text.
	 */
	int photoIndex = 0;
	/**
	 * True once the checkin avatar and count have been updated for this place, so
	 * updateCheckinButton does it at most once.
	 */
	private boolean checkedIn = false;
	/**
	 * The checkin count last given to setCheckinUsers; updateCheckinButton adds one to it when
	 * both avatar slots are already shown.
	 */
	private int checkinTotalShown = 0;
	
	/**
	 * After this, bindPlace shows the status through StatusViewHelper, and onCheckinClicked shows
	 * the not-approved toast instead of checking in.
	 */
	public void markAsOwner() {
		userType = 2;
	}

    public int getPeopleCount() {
        return peopleCount;
    }

    /**
     * Shows the count with a people suffix only when it is positive; zero or a negative count
     * hides the text.
     */
    public void setPeopleCount(int count) {
        this.peopleCount = count;
        if (peopleCount > 0) {
        	peopleFollowText.setVisibility(View.VISIBLE);
        	peopleFollowText.setText(peopleCount + " " + getResources().getString(R.string.str_people));
        } else {
            peopleFollowText.setVisibility(View.GONE);
        }
    }
    
    /**
     * Arguments are deltas added to the place's totals, not new totals: with 3 reviews,
     * updateTotals(1, 0, 0) shows 4. The labels set by bindPlace are not refreshed here.
     */
    public void updateTotals(int review, int tip, int checkin) {
		place.setTipTotal(place.getTipTotal() + tip);
		place.setReviewTotal(place.getReviewTotal() + review);
		place.setCheckinTotal(place.getCheckinTotal() + checkin);
		reviewCountText.setText(""+place.getReviewTotal());
		checkinCountText.setText(""+place.getCheckinTotal());
		tipCountText.setText(""+place.getTipTotal());
    }

    public void setOpenTime(String time) {
        openTimeText.setText(time);
        timeText.setText(time);
    }

    /**
     * Does not build the pager; bindPlace does when photos is non-null, or a caller can invoke
     * setupPhotoPager.
     */
    public void setPhotos(List<PhotoDTO> result) {
    	loadingView.setVisibility(View.GONE);
        this.photos = result;
    }
    
    /**
     * With an empty list, the first avatar is hidden and the prompt is replaced by the
     * be-the-first text, which onClick compares against so that tapping the prompt starts a
     * checkin. With one user, only the second avatar is hidden.
     */
    public void setCheckinUsers(List<UserBasicWithFriendDTO> result, int checkinCount) {
    	checkinTotalShown = checkinCount;
    	checkinPromptText.setText(checkinCount + " " + getResources().getString(R.string.str_peoples_have_checked_in));
    	if (result.size() > 0) {
			ImageLoader.getInstance().displayImage(result.get(0).getUserAvatar(), checkinAvatar1);
		} else {
			checkinAvatar1.setVisibility(View.GONE);
			checkinPromptText.setText(getResources().getString(R.string.str_be_the_first_to_checkin_this_place));
		}
		
		if (result.size() > 1) {
			ImageLoader.getInstance().displayImage(result.get(1).getUserAvatar(), checkinAvatar2);
		} else {
			checkinAvatar2.setVisibility(View.GONE);
		}
    }

    public void setListener(PlaceDetailListener listener) {
        this.listener = listener;
    }
    
    /**
     * If the views are not yet inflated, bindPlace fails inside the try and the place is bound
     * later by onCreateView, which checks for a non-null place.
     */
    public void setPlace(PlaceDTO place) {
    	this.place = place;
    	try {
    		bindPlace();
    	} catch (Exception e) {
    	}
    }

	/**
	 * Looks up every view once and keeps it in a field; later updates go through these fields.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View result = inflater.inflate(R.layout.place_detail_fragment, null);

		titleText = (TextView) result.findViewById(R.id.tv_title);
		followText = (TextView) result.findViewById(R.id.tv_follow);

		peopleFollowText = (TextView) result.findViewById(R.id.tv_count_user_follow);

		ratingBar = (RatingBar) result.findViewById(R.id.rb_avg_rating);
		foodKindText = (TextView) result.findViewById(R.id.tv_list_product);
		foodKindText.setVisibility(View.GONE);

		distanceText = (TextView) result.findViewById(R.id.tv_distance);
		timeText = (TextView) result.findViewById(R.id.tv_time);
		openStatusText = (TextView) result.findViewById(R.id.tv_open_status);
		openTimeText = (TextView) result.findViewById(R.id.tv_open_time);
		mapButton = (ImageView) result.findViewById(R.id.bt_map);

		writeReviewLayout = (LinearLayout) result.findViewById(R.id.ll_write_review);
		photoVideoText = (TextView) result.findViewById(R.id.bt_photo_video);
		bookmarkText = (TextView) result.findViewById(R.id.bt_bookmark);
		checkinButton = (TextView) result.findViewById(R.id.bt_checkin);

		viewReviewLayout = (LinearLayout) result.findViewById(R.id.ll_view_review);
		viewCheckinLayout = (LinearLayout) result.findViewById(R.id.ll_view_checkin);
		viewTipLayout = (LinearLayout) result.findViewById(R.id.ll_view_tip);
		viewMoreButton = (Button) result.findViewById(R.id.bt_view_more);
		reviewCountText = (TextView) result.findViewById(R.id.tv_view_review);
		checkinCountText = (TextView) result.findViewById(R.id.tv_view_checkin);
		tipCountText= (TextView) result.findViewById(R.id.tv_view_tip);
		reviewLabel = (TextView) result.findViewById(R.id.tv_Review);
		checkinLabel = (TextView) result.findViewById(R.id.tv_Checkin);
		tipLabel = (TextView) result.findViewById(R.id.tv_Tip);

		addressText = (TextView) result.findViewById(R.id.tv_address);
		navigateText = (TextView) result.findViewById(R.id.tv_navigate);
		phoneText = (TextView) result.findViewById(R.id.tv_callphone);
		menuText = (TextView) result.findViewById(R.id.tv_menu);
		wifiText = (TextView) result.findViewById(R.id.tv_wifi);
		priceText = (TextView) result.findViewById(R.id.tv_price);
		moreInfoText = (TextView) result.findViewById(R.id.tv_more_info);

		checkinListLayout = (LinearLayout) result.findViewById(R.id.ll_list_user_checkin);
		reviewListLayout = (LinearLayout) result.findViewById(R.id.ll_list_user_review);
		likeFacebookButton = (Button) result.findViewById(R.id.bt_likefacebook);
		shareButton = (Button) result.findViewById(R.id.bt_share);

		photoPager = (InfiniteViewPager) result.findViewById(R.id.pager_image);
		photoCountText = (TextView)result.findViewById(R.id.tv_count_photo);
		
		loadingView = result.findViewById(R.id.v_loading);
		
		reviewAvatar1 = (ImageView) result.findViewById(R.id.iv_person_review_1);
		reviewAvatar2 = (ImageView) result.findViewById(R.id.iv_person_review_2);
		checkinAvatar1 = (ImageView) result.findViewById(R.id.iv_person_checkin_1);
		checkinAvatar2 = (ImageView) result.findViewById(R.id.iv_person_checkin_2);
		
		reviewPromptText = (TextView) result.findViewById(R.id.tv_review);
		checkinPromptText = (TextView) result.findViewById(R.id.tv_checkin);
		
		// Covers the case where setPlace ran before the views existed.
		if (place != null) {
			bindPlace();
		}
		return result;
	}
	
	/**
	 * Copies place data into the views, sets the button states and registers this fragment as
	 * click listener for every tappable view. The food kind, opening time and phone number must be
	 * non-null, because their length or equals is called directly.
	 */
	private void bindPlace() {
		updateFollowButton();
		// Reapplies a count that may have been set before this binding.
		setPeopleCount(peopleCount);
		
		// Each bind adds a pre-draw listener built with this fragment to the map button's view
		// tree.
		mapButton.getViewTreeObserver().addOnPreDrawListener(new MapPreDrawListener(this));

		titleText.setText(place.getName());

		ratingBar.setRating((float) place.getAvgRating());

		// An empty food kind hides the text rather than showing a blank line.
		if (place.getFoodKind().length() > 0) {
			foodKindText.setVisibility(View.VISIBLE);
			foodKindText.setText(place.getFoodKind());
		} else {
			foodKindText.setVisibility(View.GONE);
		}

		distanceText.setText(FormatUtils.formatDistance(place.getDistance().doubleValue()));
		// The placeholder is written back into the place, so later reads of the opening time see
		// the updating text, not an empty string.
		if (place.getTimeOpen().equals(""))
			place.setTimeOpen(getResources().getString(R.string.str_updating));
		timeText.setText(place.getTimeOpen());

		// When markAsOwner has been called, StatusViewHelper sets the status with the current
		// user's id. Otherwise getPlaceServiceState computes it from the status and opening hours,
		// and is also given the two time views.
		if(userType == 2) {
			StatusViewHelper.applyStatusForUser(openStatusText, place.getStatus(), 
					UserAccountHelper.getInstance(getActivity()).userId, 
					getActivity());
		} else {
			openStatusText.setText(PlaceDTO.getPlaceServiceState(
					place.getStatus(), place.getListOpenHour(),
					timeText, openTimeText));

			// The color is chosen by comparing the status text with the two serving-time strings;
			// any other text keeps its current color.
			if (openStatusText.getText().equals(
					getResources().getString(R.string.str_in_serving_time))) {
				openStatusText.setTextColor(0xFF209200);
			} else if (openStatusText.getText().equals(getResources().getString(R.string.str_out_serving_time))) {
				openStatusText.setTextColor(0xFFDE0000);
			}
		}

		reviewCountText.setText("" + place.getReviewTotal());
		checkinCountText.setText("" + place.getCheckinTotal());
		tipCountText.setText("" + place.getTipTotal());
		reviewLabel.setText(FormatUtils.pluralize(place.getReviewTotal(), "Review"));
		checkinLabel.setText(FormatUtils.pluralize(place.getCheckinTotal(), "Checkin"));
		tipLabel.setText(FormatUtils.pluralize(place.getTipTotal(), "Tip"));
		
		addressText.setText(place.getFullAddress());
		
		phoneText.setText(place.getPhoneNumber().equals("") ? 
				getResources().getString(R.string.str_updating) : 
				place.getPhoneNumber());

		// Both prices are formatted the same way and joined as a range with the currency suffix
		// after each end.
		priceText.setText(FormatUtils.formatNumber(Double.valueOf(place.getMinPrice())) + "vnđ - "
				+ FormatUtils.formatNumber(Double.valueOf(place.getMaxPrice())) + "vnđ");

		// The pager is only built here once setPhotos has run.
		if(photos != null) {
			setupPhotoPager();
		}
		
		// update bookmark button
		updateBookmarkButton();
		
		// This runs before updateCheckinButton(), so that call and later ones skip the avatar and
		// count update.
		if(place.getIsCheckin()) {
			checkedIn = true;
		}
		
		// update checkin button
		updateCheckinButton();

		// Event binding
		followText.setOnClickListener(this);
		// All views share this fragment as click listener, and onClick tells them apart by view
		// id.
		peopleFollowText.setOnClickListener(this);
		mapButton.setOnClickListener(this);
		writeReviewLayout.setOnClickListener(this);
		photoVideoText.setOnClickListener(this);
		bookmarkText.setOnClickListener(this);
		checkinButton.setOnClickListener(this);
		viewReviewLayout.setOnClickListener(this);
		viewCheckinLayout.setOnClickListener(this);
		viewTipLayout.setOnClickListener(this);
		viewMoreButton.setOnClickListener(this);
		addressText.setOnClickListener(this);
		navigateText.setOnClickListener(this);
		phoneText.setOnClickListener(this);
		menuText.setOnClickListener(this);
		wifiText.setOnClickListener(this);
		priceText.setOnClickListener(this);
		moreInfoText.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		likeFacebookButton.setOnClickListener(this);
		moreInfoText.setOnClickListener(this);
		reviewListLayout.setOnClickListener(this);
    	checkinListLayout.setOnClickListener(this);
    	
    	reviewPromptText.setOnClickListener(this);
    	checkinPromptText.setOnClickListener(this);
	}

	/**
	 * Most ids just forward to the listener when one is set; photo or video, bookmark and checkin
	 * first require a logged-in user.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.ll_view_review:
			if (listener != null) {
				listener.onViewReviews();
			}
			break;
		case R.id.ll_view_checkin:
			if (listener != null) {
				listener.onViewCheckins();
			}
			break;
		case R.id.ll_view_tip:
			if (listener != null) {
				listener.onViewTips();
			}
			break;
		case R.id.ll_write_review:
			notifyWriteReview();
			break;
		case R.id.bt_view_more:
			if (listener != null) {
				listener.onViewMore();
			}
			break;
		case R.id.bt_map:
			if (listener != null) {
				listener.onMapClicked();
			}
			break;
		case R.id.bt_checkin:
			onCheckinClicked();
			break;
		case R.id.bt_bookmark:
			onBookmarkClicked();
			break;
		case R.id.ll_list_user_review:
			if (listener != null) {
				listener.onReviewUsersClicked();
			}
			break;
		case R.id.ll_list_user_checkin:
			if (listener != null) {
				listener.onCheckinUsersClicked();
			}
			break;
		case R.id.tv_navigate:
			// Builds a directions URI to the place's latitude and longitude and names the maps
			// app's activity class explicitly, so the intent is not resolved through a chooser.
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW, 
					Uri.parse("http://maps.google.com/maps?f=d&daddr="+place.getLat()+","+place.getLng()));
			intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
			startActivity(intent);
			break;
			
		case R.id.tv_callphone:
			if(listener !=null) {
				// Passes the text now shown, which bindPlace sets to the number or to the updating
				// placeholder.
				listener.onCallPhone(phoneText.getText().toString());
			}
			break;
		case R.id.tv_wifi:
			if(listener !=null) {
				listener.onWifiClicked();
			}
			break;
		case R.id.tv_menu:
			if(listener !=null) {
				listener.onMenuClicked();
			}
			break;	
		case R.id.tv_more_info:
			if(listener !=null) {
				listener.onMoreInfoClicked();
			}
			break;
		case R.id.bt_photo_video:
			if (listener != null) {
				// With no listener set, nothing happens here, not even the login alert.
				if(UserAccountHelper.getInstance(getActivity()).isLoggedIn()) {
					listener.onAddPhotoVideo();
				} else {
					DialogHelper.showAlert(getActivity(), DialogHelper.loginRequiredMessage);
				}
			}
			break;
		case R.id.bt_share:
			if (listener != null) {
				listener.onShare();
			}
			break;
		case R.id.tv_follow:
			if (listener != null) {
				listener.onFollowClicked();
			}
			break;


		case R.id.tv_count_user_follow:
			if (listener != null) {
				listener.onFollowersClicked();
			}
			break;

		case R.id.tv_review:
			// Only acts when the prompt holds the be-the-first text set by setReviewUsers for an
			// empty list; a count prompt ignores the tap.
			if(reviewPromptText.getText().toString().equals(getResources().getString(R.string.str_be_the_first_to_write_review_for_this_place))) {
				notifyWriteReview();
			}
			
			break;
		case R.id.tv_checkin:
			// Same rule as the review prompt, using the text set by setCheckinUsers for an empty
			// list.
			if(checkinPromptText.getText().toString().equals(getResources().getString(R.string.str_be_the_first_to_checkin_this_place))) {
				onCheckinClicked();
			}
			break;
		}
	}
	
	/**
	 * Follows the same avatar and prompt rules as setCheckinUsers. It does not store the count for
	 * later use.
	 */
	public void setReviewUsers(List<UserBasicWithFriendDTO> result, int reviewCount) {
		reviewPromptText.setText(reviewCount + " " + getResources().getString(R.string.str_peoples_have_written_review));
		if (result.size() > 0) {
			ImageLoader.getInstance().displayImage(result.get(0).getUserAvatar(), reviewAvatar1);
		} else {
			reviewAvatar1.setVisibility(View.GONE);
			reviewPromptText.setText(getResources().getString(R.string.str_be_the_first_to_write_review_for_this_place));
		}
		
		if (result.size() > 1) {
			ImageLoader.getInstance().displayImage(result.get(1).getUserAvatar(), reviewAvatar2);
		} else {
			reviewAvatar2.setVisibility(View.GONE);
		}
	}

	private void notifyWriteReview() {
		if (listener != null) {
			listener.onWriteReview();
		}
	}

	/**
	 * Walks currentPhotos by index against photos, so both lists must hold the same photos in the
	 * same order, and photos must be at least as long. Entries without a like record are skipped.
	 * When the funny flag differs, the flag and the total like count are copied into the stored
	 * photo.
	 */
	protected void updatePhotoLikes(List<PhotoUserDTO> currentPhotos) {
		for (int i = 0; i < currentPhotos.size(); i ++) {
			if(currentPhotos.get(i).getUserLike() == null) {
				
			} else if(currentPhotos.get(i).getUserLike().getFunny() != photos.get(i).getUserLike().getFunny()) {
				photos.get(i).getUserLike().setFunny(currentPhotos.get(i).getUserLike().getFunny());
				photos.get(i).setTotalLike(currentPhotos.get(i).getTotalLike());
			}
		}
	}

	/**
	 * Styles the follow text with code 10 when the place is followed and 11 otherwise.
	 */
	public void updateFollowButton() {
		if (place.getIsFollowed()) {
			LikeButtonStyler.styleLikeButton(followText, 10, getResources());
		} else {
			LikeButtonStyler.styleLikeButton(followText, 11, getResources());
		}
	}
	
	/**
	 * Sets the checked or unchecked icon and the matching color list, then tells the listener on
	 * every call, including the one from bindPlace.
	 */
	public void updateBookmarkButton() {
		if (place.getIsBookmark()) {
			bookmarkText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sl_bookmark_checked, 0, 0);
			try {
				// The color state list is parsed from an XML color resource, and the parser is
				// closed once the list is built.
				XmlResourceParser xpp = getResources().getXml(R.color.highlight_normal_text_press_selected);
				ColorStateList cl = ColorStateList.createFromXml(getResources(), xpp);
				xpp.close();
				bookmarkText.setTextColor(cl);
			} catch (Exception e) {
				
			}
		} else {
			bookmarkText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sl_bookmark, 0, 0);
			try {
				XmlResourceParser xpp = getResources().getXml(R.color.highlight_normal_text_press);
				ColorStateList cl = ColorStateList.createFromXml(getResources(), xpp);
				xpp.close();
				bookmarkText.setTextColor(cl);
		
			} catch (Exception e) {
				
			}
		}
		if(listener != null) {
			listener.onBookmarkStateChanged();
		}
	}
	
	/**
	 * Sets the icon and color to match the place's checkin flag. The first time the flag is seen
	 * true after binding, it also shows the current user's avatar and raises the count.
	 */
	public void updateCheckinButton() {
		if (place.getIsCheckin()) {
			checkinButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sl_checkin_checked, 0, 0);
			try{
				XmlResourceParser xpp = getResources().getXml(R.color.highlight_normal_text_press_selected);
				ColorStateList cl = ColorStateList.createFromXml(getResources(), xpp);
				xpp.close();
				checkinButton.setTextColor(cl);
			} catch (Exception e){
				
			}
			
			// The user's avatar goes into the first slot that is not shown. For example, with one
			// earlier user, slot two gets it and the prompt shows the count 2; with none, slot one
			// gets it and the prompt shows 1.
			if (!checkedIn) {
				checkedIn = true;
				if (!checkinAvatar1.isShown()) {
					ImageLoader.getInstance().displayImage(UserAccountHelper.getInstance(getActivity()).profile.getAvatarPhoto(),
										checkinAvatar1, ImageLoaderConfig.squareOptions);
					checkinAvatar1.setVisibility(View.VISIBLE);
					checkinPromptText.setText("1 người đã checkin");
				} else if(!checkinAvatar2.isShown()) {
					ImageLoader.getInstance().displayImage(UserAccountHelper.getInstance(getActivity()).profile.getAvatarPhoto(),
							 			checkinAvatar2, ImageLoaderConfig.squareOptions);
					checkinAvatar2.setVisibility(View.VISIBLE);
					checkinPromptText.setText("2 người đã checkin");
				} else {
					// Both slots are shown, so the count from setCheckinUsers is raised by one: 5
					// becomes 6.
					checkinPromptText.setText((checkinTotalShown+1) + " người đã checkin");
				}
			}
		} else {
			checkinButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sl_checkin, 0, 0);
			try{
				XmlResourceParser xpp = getResources().getXml(R.color.highlight_normal_text_press);
				ColorStateList cl = ColorStateList.createFromXml(getResources(), xpp);
				xpp.close();
				checkinButton.setTextColor(cl);
			} catch (Exception e){
				
			}
		}
	}
	
	/**
	 * Needs photos to be set; the counter text reads photos.size().
	 */
	public void setupPhotoPager() {
		try {
			// This package's adapter, built with this fragment, is wrapped in the custom view
			// pager's adapter of the same simple name, hence the fully qualified name.
			PhotoPagerAdapter pagerAdapter = new PhotoPagerAdapter(new ixlanex.gmc.ddau.place.PhotoPagerAdapter(this));
			photoPager.setAdapter(pagerAdapter);
			
			// Restores the last page index, so a pager rebuilt by a later bind does not return to
			// the first photo.
			photoPager.setCurrentItem(photoIndex);
			
			// The index is 0-based, so the counter adds one: index 0 of 5 photos shows "1/5".
			photoCountText.setText((photoIndex+1) + "/" + photos.size());
			
			photoPager.setOnPageChangeListener(new PagerPageChangeListener(this));
		} catch (Exception e) {
			
		}
	}

	/**
	 * Bookmarking goes through the listener. Removing a bookmark is sent from here, with
	 * UnBookmarkCallback receiving the result.
	 */
	public void onBookmarkClicked() {
		if (!place.getIsBookmark()) {
			if (listener != null) {
				if(UserAccountHelper.getInstance(getActivity()).isLoggedIn()) {
					listener.onBookmark();
				} else {
					DialogHelper.showAlert(getActivity(), DialogHelper.loginRequiredMessage);
					
				}
			}
		} else {
			// A new request is built on each unbookmark tap, and the field keeps a reference to
			// it.
			bookmarkRequest = new ObjectActionRequest(getActivity());
			bookmarkRequest.setListener(new UnBookmarkCallback(this));
			bookmarkRequest.requestObjectAction(
					UserAccountHelper.getInstance(getActivity()).userId, 
							place.getID(), 1, 
									AppManager.getInstance().getSecureKey());
			
		}
	}

	/**
	 * Holds the last unbookmark request that onBookmarkClicked sent.
	 */
	private ObjectActionRequest bookmarkRequest;
	
	/**
	 * Called from the checkin button and from the be-the-first checkin prompt.
	 */
	void onCheckinClicked() {
		if(UserAccountHelper.getInstance(getActivity()).isLoggedIn()) {
			// Only the default user type checks in; after markAsOwner, the not-approved message is
			// shown instead.
			if(userType == 1) {
				if (!place.getIsCheckin()) {
					doCheckin();
				} else {
					// Checking in again needs confirmation; the dialog's callback is a
					// PlaceRefreshCallback holding this fragment.
					DialogHelper.showConfirmDialog(getActivity(), 
							getResources().getString(R.string.str_warning), 
							getResources().getString(R.string.str_you_have_checked_in_this_place_Do_you_want_to_continue), 
							"Checkin", 
							getResources().getString(R.string.str_cancel), 
							new PlaceRefreshCallback(this));
				}
			} else {
				Toast.makeText(getActivity(), PlaceUserAddDetailActivity.NOT_APPROVED_MESSAGE, Toast.LENGTH_LONG).show();
			}
		} else {
			DialogHelper.showAlert(getActivity(), DialogHelper.loginRequiredMessage);
		}
	}

	/**
	 * Created on the first checkin and reused afterwards.
	 */
	private CheckinManager checkinRequest;
	
	/**
	 * Builds a checkin for the current user at this place and sends it with the app's secure key.
	 * FragmentCheckinCallback gets the result.
	 */
	public void doCheckin() {
		if (checkinRequest == null)
			checkinRequest = new CheckinManager(getActivity());
		// The listener is set again on each call, so the reused manager always reports to a fresh
		// callback for this fragment.
		checkinRequest.setListener(new FragmentCheckinCallback(this));
		CheckinDTO checkin = new CheckinDTO();
		// No creation date is set on the client side.
		checkin.setCreateDate(null);
		checkin.setIsDeleted(false);
		checkin.setPlaceID(place.getID());
		checkin.setPlaceName(place.getName());
		checkin.setText("abc");
		checkin.setUserID(UserAccountHelper.getInstance(getActivity()).userId);
		checkin.setUserName(UserAccountHelper.getInstance(getActivity()).profile.getName());
		// The user's name comes from the stored profile, so that profile must be loaded, which the
		// login check in onCheckinClicked comes before.
		checkinRequest.sendCheckin(checkin,
				AppManager.getOrCreate(getActivity()).getSecureKey());
	}
}
