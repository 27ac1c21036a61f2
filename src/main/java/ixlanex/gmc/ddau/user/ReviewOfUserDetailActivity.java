/*
 * Shows one user-written review in detail and lets a logged-in user react to it, comment on it,
 * share it, or open the related place and user screens. onCreate binds the views and asks
 * ReviewDetailBus for the review, and renderReview then fills the screen from the shared
 * reviewInfo, user, place, ratingInfo and photos fields. onResume reloads the first page of
 * comments into a ListCommentFragment. Like, useful and spam taps change reviewInfo locally, send
 * it through LikeManager and redraw through refreshLikeCounts, which also writes the updated
 * review into the result intent for the caller. A single popupState value tracks which overlay is
 * open, so back presses and outside taps close it first.
 */
package ixlanex.gmc.ddau.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.facebook.CallbackManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.jess.ui.TwoWayGridView;

import java.util.List;

import ixlanex.gmc.adapter2.ChecksumCalculator;
import ixlanex.gmc.adapter2.ServicePhotoGridAdapter;
import ixlanex.gmc.bus.fetch.CommentDetailBus;
import ixlanex.gmc.bus.tip.ReviewActionBus;
import ixlanex.gmc.bus.tip.ReviewDetailBus;
import ixlanex.gmc.bus.request2.CommentBus;
import ixlanex.gmc.bus.request2.LikeManager;
import ixlanex.gmc.ddau.ListUserFragment;
import ixlanex.gmc.ddau.PopupOptionFragment;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.ddau.loader.ContactUserLoader;
import ixlanex.gmc.ddau.loader.FilteredUserLoader;
import ixlanex.gmc.ddau.more.WebViewActivity;
import ixlanex.gmc.ddau.place.PlaceDetailActivity;
import ixlanex.gmc.ddau.place.useradd.PlaceUserAddDetailActivity;
import ixlanex.gmc.ddau.usercomment.ListCommentFragment;
import ixlanex.gmc.dto.CommentDTO;
import ixlanex.gmc.dto.DetailCommentDTO;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.dto.PlaceRatingDTO;
import ixlanex.gmc.dto.ServicePhotoDTO;
import ixlanex.gmc.dto.UserBasicDTO;
import ixlanex.gmc.dto.UserLikeDTO;
import ixlanex.gmc.dto.place.ReviewDetailDTO;
import ixlanex.gmc.dto.place.ReviewInfoDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.CommentTypeManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.KeyboardUtils;
import ixlanex.gmc.util.LikeButtonStyler;
import ixlanex.gmc.util.RatingFormatter;
import ixlanex.gmc.util.ScreenUtils;
import ixlanex.gmc.util.StatusViewHelper;
import ixlanex.gmc.util.UserAccountHelper;

/**
 * Every clickable view is wired to this activity in onCreate, so one onClick switch on view IDs
 * routes all taps on the screen.
 */
public class ReviewOfUserDetailActivity extends TrackedActivity implements View.OnClickListener {
	private TwoWayGridView imageGrid;
	/**
	 * Holds -1 when neither the launching intent nor the saved state supplied an ID; the same
	 * value is then passed straight to the detail request.
	 */
	private int reviewId;
	/**
	 * A positive value shows the friend line in renderReview, and zero hides it.
	 */
	private int friendWriteTotal;
	/**
	 * Read from the intent or saved state and returned unchanged in the result intent, so the
	 * caller gets back the value it sent.
	 */
	boolean isHot;
	String label;
	
	private LinearLayout userActionCountLayout;
	private TextView likeCountText;
	private TextView helpfulCountText;
	private TextView warningCountText;
	private TextView viewTotalText;
	private TextView timeCreateText;
	private TextView reviewTitleText;
	private RatingBar ratingBar;
	private TextView ratingText;
	private TextView contentText;
	private ShareDialog shareDialog;
	private LinearLayout commentListLayout;
	private WebView contentWebView;
	private TextView shareFacebookButton;
	private TextView likeButton;
	private TextView helpfulButton;
	private TextView warningButton;
	private ImageView placeLogoImage;
	private TextView placeNameText;
	private TextView placeAddressText;
	private ImageView avatarSignImage;
	private TextView signText;
	private TextView descriptionText;
	private TextView contactText;
	private TextView postButton;
	private EditText commentInput;
	private ImageView userAvatarImage;
	
	LinearLayout loadingLayout;
	ProgressDialog progressDialog;

	private CallbackManager callbackManager;
	private ReviewDetailBus reviewRequester;
	private LikeManager userLikeRequester;
	private CommentDetailBus detailLoader;
	private ReviewActionBus deleteRequester;
	public CommentBus commentSender;
	/**
	 * Built in onCreate and refilled by every refreshLikeCounts call, so it must exist before the
	 * first redraw of the counts.
	 */
	Intent resultIntent;

	/**
	 * reviewDetail, reviewInfo, user, place, ratingInfo and photos are read by renderReview and
	 * the click handlers but are assigned nowhere in this class, so they must be filled before
	 * renderReview runs.
	 */
	ReviewDetailDTO reviewDetail;
	ReviewInfoDTO reviewInfo;
	UserBasicDTO user;
	PlaceBasicDTO place;
	PlaceRatingDTO ratingInfo;
	List<ServicePhotoDTO> photos;
	TextView permissionText;
	/**
	 * Number of comments asked for in the first page by loadComments, and also handed to the
	 * comment fragment in showComments.
	 */
	private int pageSize = 4;

	private View backButton;
	private TextView headerTitleText;
	private View optionButton;
	private LinearLayout friendLayout;
	private TextView friendCountText;
	private TextView friendNameText;
	private TextView userNameText;
	private ImageView optionImage;
	
	private View detectClickView;
	private LinearLayout popupListLayout;
	private TextView popupTitleText;
	private ListUserFragment listUserFragment;
	private FrameLayout popupMenuLayout;
	private PopupOptionFragment popupOptionFragment;

	// Which overlay is currently shown; the back key closes it first
	private final int STATE_NONE = 0;
	private final int STATE_LIST = 3;
	private final int STATE_POPUP = 4;
	/**
	 * Holds STATE_NONE, STATE_LIST or STATE_POPUP; only dismissPopupState, hideUserListPopup and
	 * hideOptionMenu set it back to STATE_NONE.
	 */
	private int popupState;
	
	/**
	 * Positions in this array match SHARE_FACEBOOK, SHARE_APP and SHARE_COPY_LINK (0, 1 and 2), so
	 * the share dialog's selected index can be compared with those constants.
	 */
	CharSequence[] shareOptions = new CharSequence[]{"Facebook", "DDAU", "Copy link"};
	private ListCommentFragment commentFragment;
	private final int SHARE_FACEBOOK = 0;
	private final int SHARE_APP = 1;
	private final int SHARE_COPY_LINK = 2;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.v_button_back:
			onBackPressed();
			break;
		case R.id.tv_button_post:
			if(checkLoggedIn()){
	    		if(!UserAccountHelper.getInstance(getApplicationContext()).isLoggedIn()){
					DialogHelper.showAlert(this, DialogHelper.loginRequiredMessage);
				}else{
					// The raw text is sent, but its length is checked after trimming: an input of
					// only spaces counts as empty, and text of 1 to 1024 trimmed characters is
					// posted.
					String input = this.commentInput.getText().toString();
					if (input.trim().length() == 0){
						DialogHelper.showMessageDialog(this, "", getResources().getString(R.string.str_please_enter_your_comment));
					}else if(input.trim().length() > 0 && input.trim().length() <= 1024){
						// The comment sender is created on the first post and reused after that,
						// with ReviewBanCallback attached once.
						if(this.commentSender==null){
							this.commentSender = new CommentBus(this);
							this.commentSender.setListener(new ReviewBanCallback(this));
						}
						CommentDTO commentInfo = new CommentDTO();
						commentInfo.setContent(input);
						commentInfo.setUserID(UserAccountHelper.getInstance(getApplicationContext()).userId);
						// Object type 3 and the review's own ID tie the comment to this review,
						// the same pair the comment loader and like requests use.
						commentInfo.setObjectTypeID(3);
						commentInfo.setObjectID(reviewInfo.getID());
						commentInfo.setPlatformID(CommentTypeManager.hardLevel);
						commentInfo.setStyleID(-1);
						this.commentSender.saveComment(commentInfo, AppManager.getInstance().getSecureKey());
						// The keyboard is hidden and the input cleared as soon as the request is
						// sent, without waiting for the server reply.
						KeyboardUtils.hideKeyboard(this);
						this.commentInput.setText("");
					}else{
						// Reached only when the trimmed text is longer than 1024 characters.
						DialogHelper.showMessageDialog(this, "", "Bình luận từ 1 đến 1024 kí tự.");
					}
				}
	    	}
			break;
		case R.id.v_detect_click:
			dismissPopupState();
			break;
		case R.id.tv_like:
			if(checkLoggedIn()){
	    		applyUserAction(0);
	    	}
			break;
		case R.id.iv_button_option:
			if(checkLoggedIn()){
				// The button's on-screen Y position is passed to the popup so the option menu can
				// be placed next to the tapped button.
				int[] location = new int[2];
				v.getLocationOnScreen(location);
				float screenPosition_Y = location[1];
				int objectId = this.reviewId;
				int userProfileId = this.user.getID();
				// The popup receives the current spam flag so it can reflect it; with no like
				// record it is off.
				boolean currentState = this.reviewInfo.getUserLike() != null && this.reviewInfo.getUserLike().getSpam();
				// The popup layout and the full-screen tap catcher are shown together, and
				// popupState is set, so an outside tap or a back press closes the menu.
				popupMenuLayout.setVisibility(View.VISIBLE);
				detectClickView.setVisibility(View.VISIBLE);
				popupState = STATE_POPUP;
				popupOptionFragment.showAt(popupMenuLayout, (int)screenPosition_Y, objectId, 3, this.place, userProfileId, currentState);
			}
			break;
		case R.id.tv_place_name:
			openPlaceDetail(this.place.getID());
			break;
		case R.id.tv_helpful:
			if(checkLoggedIn()){
	    		applyUserAction(1);
	    	}
			break;
		case R.id.iv_place_logo:
			openPlaceDetail(this.place.getID());
			break;
		case R.id.tv_total_friend_with_action:
			// Opens the user list overlay loaded by FilteredUserLoader for this user and place,
			// first page size 10; if the list fragment isn't in the layout, the overlay still
			// opens but shows no list.
			int userProfileId = this.user.getID();
			popupListLayout.setVisibility(View.VISIBLE);
			detectClickView.setVisibility(View.VISIBLE);
			((TextView) popupListLayout.findViewById(R.id.tv_title_popup)).setText(getResources().getString(R.string.str_reviews));
			listUserFragment = (ListUserFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_listuser);
			if(listUserFragment != null){
				listUserFragment.showEmptyState();
				listUserFragment.presenter = new FilteredUserLoader(listUserFragment, userProfileId, this.place.getID(), 3, true);
				listUserFragment.updatePaging(10, true);
			}

			popupState = STATE_LIST;
			break;
		case R.id.tv_name_user_action:
			openUserDetail(this.user.getID());
			break;
		case R.id.tv_contact:
			// The web page opens only when the user has non-empty contact data; note that the URL
			// itself comes from getContact, not getContactData.
			if(this.user != null && this.user.getContactData() != null && this.user.getContactData().length() > 0){
				Intent intent = new Intent(this, WebViewActivity.class);
				intent.putExtra("TITLE_BAR", user.getName());
				intent.putExtra("URL", user.getContact());
				startActivity(intent);
			}
			break;
		case R.id.tv_warning:
			if(checkLoggedIn()){
	    		applyUserAction(2);
	    	}
			break;
		case R.id.v_button_share_facebook:
			if(checkLoggedIn()){
				// Each item in the chooser is handled by ReviewOptionsClickListener, which
				// receives this activity so it can call back into shareLink and the other methods.
				AlertDialog.Builder shareBuilder = new AlertDialog.Builder(this);
				shareBuilder.setTitle("Chia sẻ qua:");
			    shareBuilder.setItems(shareOptions, new ReviewOptionsClickListener(this));
			    shareBuilder.show();
			}
			break;
		// The three count labels open the same user list with a different label, so each shows who
		// gave that one reaction.
		case R.id.tv_count_user_like:
			showUserList(this.reviewId, "Funny");
			break;
		case R.id.tv_count_user_helpful:
			showUserList(this.reviewId, "Useful");
			break;
		case R.id.tv_count_user_warning:
			showUserList(this.reviewId, "Spam");
			break;
		default:
			break;
		}
	}
	/**
	 * Shares the overlay handling of the friend count case but loads users through
	 * ContactUserLoader by review ID and reaction label, asking for 10 per page.
	 */
	private void showUserList(int reviewId, String label){
		popupListLayout.setVisibility(View.VISIBLE);
		detectClickView.setVisibility(View.VISIBLE);
		((TextView) popupListLayout.findViewById(R.id.tv_title_popup)).setText(getResources().getString(R.string.str_reviews));
		listUserFragment = (ListUserFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_listuser);
		if(listUserFragment != null){
			listUserFragment.showEmptyState();
			listUserFragment.presenter = new ContactUserLoader(listUserFragment, reviewId, 3, label);
			listUserFragment.updatePaging(10, true);
		}

		popupState = STATE_LIST;
	}
	/**
	 * Always asks for the first page, offset 0 and pageSize items; called from onResume, so the
	 * comment list reloads each time the screen comes back to the front.
	 */
	final void loadComments() {
		getDetailLoader().setListener(new ReviewCommentLoadCallback(this));
		getDetailLoader().loadCommentDetail(0, pageSize, this.reviewId, 3, AppManager.getInstance().getSecureKey());
	}

	/**
	 * Redraws the three reaction buttons and the counts line from reviewInfo. Style codes come in
	 * pairs: 0/1 for funny on/off, 2/3 for useful, 6/7 for spam. With no like record, only the
	 * three default icons are set and the counts are left as they were.
	 */
	private void refreshLikeCounts(){
		if(reviewInfo.getUserLike() != null){
			if(reviewInfo.getUserLike().getFunny() == true){
				LikeButtonStyler.styleLikeButton(likeButton, 0, getResources());
			}else{
				LikeButtonStyler.styleLikeButton(likeButton, 1, getResources());
			}
			if(reviewInfo.getUserLike().getUseful() == true){
				LikeButtonStyler.styleLikeButton(helpfulButton, 2, getResources());
			}else{
				LikeButtonStyler.styleLikeButton(helpfulButton, 3, getResources());
			}
			if(reviewInfo.getUserLike().getSpam() == true){
				LikeButtonStyler.styleLikeButton(warningButton, 6, getResources());
			}else{
				LikeButtonStyler.styleLikeButton(warningButton, 7, getResources());
			}
			// The counts row stays visible while any of the three totals is above zero.
			if(reviewInfo.getLikeTotal() > 0 || reviewInfo.getUseFulTotal() > 0 || reviewInfo.getSpamTotal() > 0){
				userActionCountLayout.setVisibility(View.VISIBLE);
			}else{
				userActionCountLayout.setVisibility(View.GONE);
			}
			if(reviewInfo.getLikeTotal() > 0){
				likeCountText.setVisibility(View.VISIBLE);
				likeCountText.setText(reviewInfo.getLikeTotal() + " " + getResources().getString(R.string.str_people_like_this));
			}else{
				likeCountText.setVisibility(View.GONE);
			}
			// Commas join the visible parts. For example, like 3, useful 2 and spam 0 shows the
			// like text, then ", 2" with the useful text, and hides the spam text; like 0 and
			// useful 2 shows the useful count with no leading comma.
			if(reviewInfo.getUseFulTotal() > 0){
				helpfulCountText.setVisibility(View.VISIBLE);
				if(reviewInfo.getLikeTotal() > 0){
					helpfulCountText.setText(", " + reviewInfo.getUseFulTotal()+ " " + getResources().getString(R.string.str_people_mark_this_useful));
				}else{
					helpfulCountText.setText(reviewInfo.getUseFulTotal()+ " người hữu ích");
				}
			}else{
				helpfulCountText.setVisibility(View.GONE);
			}
			if(reviewInfo.getSpamTotal() > 0){
				warningCountText.setVisibility(View.VISIBLE);
				if(reviewInfo.getLikeTotal() > 0 || reviewInfo.getUseFulTotal() > 0 ){
					warningCountText.setText(", " + reviewInfo.getSpamTotal()+ " " + getResources().getString(R.string.str_people_report_this));
				}else{
					warningCountText.setText(reviewInfo.getSpamTotal()+ " " + getResources().getString(R.string.str_people_report_this));
				}
			}else{
				warningCountText.setVisibility(View.GONE);
			}
		}else{
			likeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_like, 0, 0, 0);
			helpfulButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_helpful, 0, 0, 0);
			warningButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_warning, 0, 0, 0);
		}
		// Hand the updated review back to the calling screen
		resultIntent.putExtra("EXTRA_ACTION_RESULT_CODE", 0);
		resultIntent.putExtra("REVIEW_USER_LIKE_RESULT", reviewDetail);
		resultIntent.putExtra("EXTRA_REVIEW_IS_HOT", isHot);
		setResult(Activity.RESULT_OK, resultIntent);
	}
	/**
	 * A new ReviewDetailLoadCallback is attached on every call, so a reload after onActivityResult
	 * goes through the same handler as the first load.
	 */
	private void loadReviewDetail(int reviewId) {
		if(this.reviewRequester == null){
			this.reviewRequester = new ReviewDetailBus(this);
		}
		this.reviewRequester.setListener(new ReviewDetailLoadCallback(this));
		this.reviewRequester.fetchReviewDetail(reviewId, UserAccountHelper.getInstance(getApplicationContext()).userId, AppManager.getOrCreate(getApplicationContext()).getSecureKey());
	}
	
	/**
	 * Created lazily on the first like request and reused for later ones.
	 */
	final private LikeManager getUserLikeRequester() {
		if (this.userLikeRequester == null) {
			this.userLikeRequester = new LikeManager(this);
		}
		return this.userLikeRequester;
	}
	/**
	 * The screen to open depends on the review's object type: type 1 opens the place screen with
	 * EXTRA_PLACE_ID, type 24 opens the user-added place screen with EXTRA_PLACE_USER_ID, and any
	 * other type does nothing.
	 */
	private void openPlaceDetail(int placeID){
		if(this.reviewInfo.getObjectTypeID() == 1){
			Intent intent = new Intent(getApplicationContext(), PlaceDetailActivity.class);
			intent.putExtra("EXTRA_PLACE_ID", placeID);
			startActivity(intent);
		}else if(this.reviewInfo.getObjectTypeID() == 24){
			Intent intent = new Intent(getApplicationContext(), PlaceUserAddDetailActivity.class);
			intent.putExtra("EXTRA_PLACE_USER_ID", placeID);
			startActivity(intent);
		}
	}
	
	final private CommentDetailBus getDetailLoader() {
		if (this.detailLoader == null) {
			this.detailLoader = new CommentDetailBus(this);
		}
		return this.detailLoader;
	}

	@Override
	public void onBackPressed() {
		// An open overlay takes the back press; the activity closes only once popupState is back
		// to STATE_NONE.
		if(popupState != STATE_NONE){
			dismissPopupState();
		}else{
			super.onBackPressed();
		}
	}
	private void hideUserListPopup(){
		popupListLayout.setVisibility(View.GONE);
		detectClickView.setVisibility(View.GONE);
		popupState = STATE_NONE;
	}
	/**
	 * STATE_LIST closes the user list and STATE_POPUP closes the option menu; with STATE_NONE
	 * nothing changes.
	 */
	private void dismissPopupState(){
		switch (popupState) {
		case STATE_LIST:
			hideUserListPopup();
			break;
		case STATE_POPUP:
			hideOptionMenu();
			break;
		default:
			break;
		}
	}
	/**
	 * Shows the login-required alert and returns false for a guest; the reaction, option, share
	 * and post handlers all check this before acting.
	 */
	private boolean checkLoggedIn(){
		if(!UserAccountHelper.getInstance(getApplicationContext()).isLoggedIn()){
			DialogHelper.showAlert(this, getResources().getString(R.string.str_you_need_logging_in_to_use_this_function));
			return false;
		}
		return true;
	}

	public final void renderReview(){
		headerTitleText.setText(getResources().getString(R.string.str_detailed_review));
		// The friend line shows the count with a short label, followed by the reviewer's name.
		if(friendWriteTotal > 0){
			friendLayout.setVisibility(View.VISIBLE);
			friendCountText.setText(friendWriteTotal + " " + getResources().getString(R.string.str_friends_short));
			friendNameText.setText(user.getName() + " ");
		}else{
			friendLayout.setVisibility(View.GONE);
		}
		userNameText.setText(this.user.getName());
		
		// The created time is shown as relative time from FormatUtils.timeAgo, followed by the
		// platform name.
		timeCreateText.setText(FormatUtils.timeAgo(this.reviewInfo.getCreateDate()) + " trên " + reviewInfo.getPlatformName());
		this.reviewTitleText.setText(this.reviewInfo.getTitle());
		StatusViewHelper.applyStatus(this.permissionText, this.reviewInfo.getApproveStateID(), this.reviewInfo.getUserID(), this);

		this.ratingBar.setRating(this.ratingInfo.getAvg());
		RatingFormatter.bindRating(this.ratingText, this.ratingInfo.getAvg(), getResources());
		
		// A review with a non-empty web link is shown in the WebView, with JavaScript on and the
		// cache cleared first. The text view and photo grid are hidden, and the loading layout
		// stays visible until ReviewWebViewClient changes it.
		if(this.reviewInfo.getLinkWeb() != null && this.reviewInfo.getLinkWeb().length() > 0){
			this.contentText.setVisibility(View.GONE);
			this.imageGrid.setVisibility(View.GONE);
			this.contentWebView.setVisibility(View.VISIBLE);
			this.loadingLayout.setVisibility(View.VISIBLE);
			this.contentWebView.clearCache(true); 
			this.contentWebView.getSettings().setJavaScriptEnabled(true);
			this.contentWebView.loadUrl(FormatUtils.replaceDomain(reviewInfo.getLinkWeb()) + CommentTypeManager.getVersionSuffix(reviewInfo.getLinkWeb()));
		}else{
			this.contentWebView.setVisibility(View.GONE);
			this.loadingLayout.setVisibility(View.GONE);
			this.contentText.setVisibility(View.VISIBLE);
			this.contentText.setText(this.reviewInfo.getText());
			
			// Without a web link, the plain text is shown, and the photo grid appears only when
			// there is at least one photo.
			if (photos != null && photos.size() > 0) {
				imageGrid.setVisibility(View.VISIBLE);
				imageGrid.setAdapter(new ServicePhotoGridAdapter(photos, this, ImageLoaderConfig.squareOptions, 0));
			} else {
				imageGrid.setVisibility(View.GONE);
			}
		}
		if(place != null){
			ImageLoader.getInstance().displayImage(place.getPlacePhoto(), this.placeLogoImage, ImageLoaderConfig.squareOptions);
			this.placeNameText.setText(this.place.getName());
			this.placeAddressText.setText(this.place.getFullAddress());
		}
		this.viewTotalText.setText(this.reviewInfo.getViewTotal() + " ");

		refreshLikeCounts();

		if(user != null){
			this.signText.setText(FormatUtils.removeAccents(this.user.getName()));
			this.descriptionText.setText(this.user.getDescription());
			this.contactText.setText(this.user.getContact());
			ImageLoader.getInstance().displayImage(this.user.getUserAvatar(), this.avatarSignImage, ImageLoaderConfig.circleCorner300FallbackOptions);
				
		}
		// The bottom avatar next to the comment box belongs to the logged-in account, not to the
		// reviewer.
		UserAccountHelper.getInstance(getApplicationContext()).loadAvatar(userAvatarImage);
	}
	
	public final void openUserDetail(int userID){
		Intent intent = new Intent(this, UserDetailActivity.class);
		intent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, userID);
		startActivity(intent);
	}

	/**
	 * The link is stripped of any "&version=2" before it is parsed. When the Facebook share dialog
	 * can't show link content, a toast asks the user to install the Facebook app instead.
	 */
	public final void shareLink(String link){
		if(ShareDialog.canShow(ShareLinkContent.class)){
			ShareLinkContent content = new ShareLinkContent.Builder().setContentTitle(reviewInfo.getTitle()).setContentDescription("")
					.setContentUrl(Uri.parse(link.replace("&version=2", ""))).build();
				shareDialog.show(content);
		}else{
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.str_please_install_facebook_app_from_google_play_to_share_this_via_facebook) , Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * A new fragment replaces the old one on each call. The footer is turned on only while fewer
	 * comments are loaded than the total, for example 4 of 10, so more can be fetched.
	 */
	public final void showComments(List<DetailCommentDTO> comments, int total){
		this.commentFragment = new ListCommentFragment();
		if(comments.size() < total){
			this.commentFragment.enableFooter();
		}
		this.commentFragment.setSortOrder(this.pageSize);
		this.commentFragment.setTotal(total);
		this.commentFragment.setObjectId(reviewId);
		this.commentFragment.setObjectType(3);
		this.commentFragment.setComments(comments);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.lv_list_comment_review, this.commentFragment);
		transaction.commit();
		// The action listener is attached after commit and lets the fragment report comment
		// actions back to this activity.
		this.commentFragment.setCommentListener(new ReviewCommentActionListener(this));
	}

	public final void hideOptionMenu(){
		popupMenuLayout.setVisibility(View.GONE);
		detectClickView.setVisibility(View.GONE);
		popupState = STATE_NONE;
	}

	/**
	 * Optimistically toggles one of the user's flags and moves the matching total by one before
	 * the server answers. For example, likeTotal 5 with funny off becomes 6 with funny on, and a
	 * second tap brings it back to 5. likeIndex 0 is funny, 1 is useful and 2 is spam. Any other
	 * index skips the toggle but still sends the like object. A missing reviewInfo.getUserLike()
	 * starts as a blank record.
	 */
	public final void applyUserAction(int likeIndex){
		if(!UserAccountHelper.getInstance(this).isLoggedIn()){
			DialogHelper.showAlert(this, getResources().getString(R.string.str_warning));
		}else{
			if (this.reviewInfo.getUserLike() == null) {
				this.reviewInfo.setUserLike(new UserLikeDTO());
			}
			switch (likeIndex) {
			case 0:
				this.reviewInfo.getUserLike().setFunny(!this.reviewInfo.getUserLike().getFunny());
				if(this.reviewInfo.getUserLike().getFunny()){
					this.reviewInfo.setLikeTotal(this.reviewInfo.getLikeTotal() + 1);
				}else{
					this.reviewInfo.setLikeTotal(this.reviewInfo.getLikeTotal() - 1);
				}
				break;
			case 1:
				this.reviewInfo.getUserLike().setUseful(!this.reviewInfo.getUserLike().getUseful());
				if(this.reviewInfo.getUserLike().getUseful()){
					this.reviewInfo.setUseFulTotal(this.reviewInfo.getUseFulTotal() + 1);
				}else{
					this.reviewInfo.setUseFulTotal(this.reviewInfo.getUseFulTotal() - 1);
				}
				break;
			case 2:
				this.reviewInfo.getUserLike().setSpam(!this.reviewInfo.getUserLike().getSpam());
				if(this.reviewInfo.getUserLike().getSpam()){
					this.reviewInfo.setSpamTotal(this.reviewInfo.getSpamTotal() + 1);
				}else{
					this.reviewInfo.setSpamTotal(this.reviewInfo.getSpamTotal() - 1);
				}
				break;
			default:
				break;
			}
			// Whatever the index, the like record is stamped with the current user, this review's
			// ID and object type 3, and a null create date, before it is sent.
			this.reviewInfo.getUserLike().setUserID(UserAccountHelper.getInstance(getApplicationContext()).userId);
			this.reviewInfo.getUserLike().setCreateDate(null);
			this.reviewInfo.getUserLike().setObjectID(this.reviewInfo.getID());
			this.reviewInfo.getUserLike().setObjectTypeID(3);
			
			getUserLikeRequester().setListener(new ReviewActionResultCallback(this));
			getUserLikeRequester().sendLike(this.reviewInfo.getUserLike(), AppManager.getInstance().getSecureKey());
			// Redraws straight away from the local counts, without waiting for the LikeManager
			// response, and this also rewrites the result intent.
			refreshLikeCounts();
		}
	}

	/**
	 * A modal progress dialog is shown before the delete request goes out. The result is handled
	 * by ReviewDeleteCallback.
	 */
	public final void deleteReview(int reviewID){
		if(this.deleteRequester == null){
			this.deleteRequester = new ReviewActionBus(this);
		}
		this.deleteRequester.setListener(new ReviewDeleteCallback(this));
		
		// The dialog is stored in the field so the delete callback can dismiss it; onPause
		// separately dismisses any dialog DialogHelper shows.
		progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.str_deleting), true);
		this.deleteRequester.submitReviewAction(reviewID, UserAccountHelper.getInstance(getApplicationContext()).userId, AppManager.getOrCreate(getApplicationContext()).getSecureKey());
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 2 with RESULT_OK refetches the review so the screen shows changes made on
		// the started screen; other results are ignored.
		if(requestCode == 2){
			if(resultCode == Activity.RESULT_OK){
				loadReviewDetail(reviewId);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.review_detail_of_user_activity);
		// When no AppManager instance exists yet, the screen size, checksum, AppManager and image
		// loader configuration are set up before any request reads the secure key.
		if(AppManager.getInstance() == null){
			ScreenUtils.initScreenSize(this);
			ChecksumCalculator.getInstance().computeValue(this);
			AppManager.getOrCreate(getApplicationContext());
			ImageLoaderConfig.getInstance(getApplicationContext());
		}
		this.backButton = findViewById(R.id.v_button_back);
		this.headerTitleText = (TextView) findViewById(R.id.tv_title_header);
		this.optionButton = findViewById(R.id.v_button_option);
		this.userNameText = (TextView) findViewById(R.id.tv_user_name);
		this.friendLayout = (LinearLayout) findViewById(R.id.ll_total_friend_with_action);
		this.friendCountText = (TextView) findViewById(R.id.tv_total_friend_with_action);
		this.friendNameText = (TextView) findViewById(R.id.tv_name_user_action);
		this.optionImage = (ImageView) findViewById(R.id.iv_button_option);
		
		this.timeCreateText = (TextView) findViewById(R.id.tv_time_create);
		this.reviewTitleText = (TextView) findViewById(R.id.tv_review_title);
		this.ratingBar = (RatingBar) findViewById(R.id.rb_rating);
		this.ratingText = (TextView) findViewById(R.id.tv_rating);
		this.permissionText = (TextView) findViewById(R.id.tv_permission);
		this.contentText = (TextView) findViewById(R.id.tv_review_content);
		
		this.imageGrid = (TwoWayGridView) findViewById(R.id.gv_image_review);
		this.shareFacebookButton = (TextView) findViewById(R.id.v_button_share_facebook);
		this.likeButton = (TextView) findViewById(R.id.tv_like);
		this.helpfulButton = (TextView) findViewById(R.id.tv_helpful);
		this.warningButton = (TextView) findViewById(R.id.tv_warning);
		
		this.userActionCountLayout = (LinearLayout) findViewById(R.id.ll_count_user_action);
		this.likeCountText = (TextView) findViewById(R.id.tv_count_user_like);
		this.helpfulCountText = (TextView) findViewById(R.id.tv_count_user_helpful);
		this.warningCountText = (TextView) findViewById(R.id.tv_count_user_warning);
		this.viewTotalText = (TextView) findViewById(R.id.tv_view_total);
		
		this.commentListLayout = (LinearLayout) findViewById(R.id.lv_list_comment);
		this.contentWebView = (WebView) findViewById(R.id.wv_review_content);
		loadingLayout = (LinearLayout) findViewById(R.id.ll_loading_content);
		this.placeLogoImage = (ImageView) findViewById(R.id.iv_place_logo);
		this.placeNameText = (TextView) findViewById(R.id.tv_place_name);
		this.placeAddressText = (TextView) findViewById(R.id.tv_place_address);
		this.avatarSignImage = (ImageView) findViewById(R.id.iv_avatar_sign);
		this.signText = (TextView) findViewById(R.id.tv_sign);
		this.descriptionText = (TextView) findViewById(R.id.tv_description);
		this.contactText = (TextView) findViewById(R.id.tv_contact);
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/sign_font.ttf");
		this.signText.setTypeface(font);
		this.contactText.setOnClickListener(this);
		
		this.postButton = (TextView) findViewById(R.id.tv_button_post);
		this.commentInput = (EditText) findViewById(R.id.et_input_review);
		this.userAvatarImage = (ImageView) findViewById(R.id.iv_user_avatar);
		// Content views start hidden, and renderReview later shows either the WebView branch or
		// the text and photo branch.
		this.contentText.setVisibility(View.GONE);
		this.imageGrid.setVisibility(View.GONE);
		this.contentWebView.setVisibility(View.GONE);
		this.loadingLayout.setVisibility(View.GONE);
		this.detectClickView = findViewById(R.id.v_detect_click);
		this.popupListLayout = (LinearLayout) findViewById(R.id.ll_popup_list_user);
		this.popupTitleText = (TextView) findViewById(R.id.tv_title_popup);
		this.popupMenuLayout = (FrameLayout) findViewById(R.id.ll_popup_menu_option);
		this.popupOptionFragment = (PopupOptionFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_popup_menu);

		Intent intent = getIntent();
		// The intent wins; saved state is read only when the intent has no review ID, and then all
		// three values come from the bundle.
		this.reviewId = intent.getIntExtra("EXTRA_REVIEW_ID", -1);
		this.friendWriteTotal = intent.getIntExtra("EXTRA_REVIEW_FRIEND_WRITE_TOTAL", 0);
		this.isHot = intent.getBooleanExtra("EXTRA_REVIEW_IS_HOT", false);
		if(this.reviewId == -1 && savedInstanceState != null){
			this.reviewId  = savedInstanceState.getInt("EXTRA_REVIEW_ID", -1);
			this.friendWriteTotal = savedInstanceState.getInt("EXTRA_REVIEW_FRIEND_WRITE_TOTAL", 0);
			this.isHot = savedInstanceState.getBoolean("EXTRA_REVIEW_IS_HOT", false);
		}
		this.backButton.setOnClickListener(this);
		this.optionButton.setOnClickListener(this);
		this.friendCountText.setOnClickListener(this);
		this.friendNameText.setOnClickListener(this);
		this.shareFacebookButton.setOnClickListener(this);
		this.optionImage.setOnClickListener(this);
		this.likeButton.setOnClickListener(this);
		this.helpfulButton.setOnClickListener(this);
		this.warningButton.setOnClickListener(this);
		this.likeCountText.setOnClickListener(this);
		this.helpfulCountText.setOnClickListener(this);
		this.warningCountText.setOnClickListener(this);
		this.placeLogoImage.setOnClickListener(this);
		this.placeNameText.setOnClickListener(this);
		this.postButton.setOnClickListener(this);
		this.detectClickView.setOnClickListener(this);
		this.contentWebView.setWebViewClient(new ReviewWebViewClient(this));
		// Option menu choices come back through ReviewDetailStateCallback; this requires the popup
		// fragment to be present in the layout.
		this.popupOptionFragment.setListener(new ReviewDetailStateCallback(this));
		
		loadReviewDetail(this.reviewId);
		
		KeyboardUtils.setSoftInputHidden(this);
		this.resultIntent = new Intent();
		// Both overlays start closed, which also sets popupState to STATE_NONE.
		hideUserListPopup();
		hideOptionMenu();
		// The share dialog reports its outcome through this callback manager to
		// ReviewShareCallback.
		this.callbackManager = CallbackManager.Factory.create();
		this.shareDialog = new ShareDialog(this);
		this.shareDialog.registerCallback(callbackManager, new ReviewShareCallback(this));
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onPause() {
		super.onPause();
		DialogHelper.dismissProgressDialog();
	}
	@Override
	protected void onResume() {
		super.onResume();
		loadComments();
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These are the same three keys onCreate reads back when the launching intent lacks a
		// review ID.
		outState.putInt("EXTRA_REVIEW_ID", this.reviewId);
		outState.putInt("EXTRA_REVIEW_FRIEND_WRITE_TOTAL", this.friendWriteTotal);
		outState.putBoolean("EXTRA_REVIEW_IS_HOT", this.isHot);
	}
}
