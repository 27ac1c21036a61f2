/*
 * Shows one review's detail screen. It fetches the review by id and fills the header, content,
 * place and author views. A signed-in user can toggle like, helpful and warning marks, post
 * comments, share, and open related screens. onCreate looks up every view, reads the review id and
 * launch flags from the intent or the saved state, then calls loadReview; onResume calls
 * loadComments, and a callback passes the results to showComments. bindReviewData and
 * bindLikeState read the shared fields reviewInfo, placeRating, userBasic, placeBasic and
 * servicePhotos, so those must be filled before either is called. popupState records which overlay
 * is open (0 none, 3 user list, 4 option menu), so back presses and overlay taps close it before
 * the screen is left.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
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
import ixlanex.gmc.ddau.home.HomeActivity;
import ixlanex.gmc.ddau.loader.ContactUserLoader;
import ixlanex.gmc.ddau.loader.FilteredUserLoader;
import ixlanex.gmc.ddau.more.WebViewActivity;
import ixlanex.gmc.ddau.place.PlaceDetailActivity;
import ixlanex.gmc.ddau.place.useradd.PlaceUserAddDetailActivity;
import ixlanex.gmc.ddau.user.UserDetailActivity;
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

public class ReviewDetailActivity extends TrackedActivity implements View.OnClickListener {

	private TextView tvTimeCreate;

	private TextView tvReviewTitle;
	private RatingBar ratingBar;
	private TextView tvRatingValue;
	TextView tvPermission; // Review's approval status
	private TextView tvReviewContent;
	private TwoWayGridView gridImages;
	private TextView btnShareFacebook;
	private TextView btnLike;
	private TextView btnHelpful;
	private TextView btnWarning;
	private LinearLayout layoutCountActions;
	private TextView tvCountLike;
	private TextView tvCountHelpful;
	private TextView tvCountWarning;
	private TextView tvViewTotal;
	private LinearLayout layoutCommentList;
	private WebView webView; // html5 content review
	LinearLayout layoutLoading;

	/* Place info */
	private LinearLayout layoutPlaceInfo;
	private TextView tvPlaceName;
	private TextView tvPlaceAddress;
	private TextView btnPlaceDetail;

	/* User info */
	private ImageView ivAvatar;
	private TextView tvUsername;
	private TextView tvTotalFriend;
	private TextView tvTotalReview;
	private TextView tvTotalTip;
	private ImageView ivAvatarSign;
	private TextView tvSign;
	private TextView tvDescription;
	private TextView tvContact;

	/* Write review */
	ProgressDialog deleteProgress;
	private TextView btnPost;
	private EditText etInputReview;
	private ImageView ivUserAvatar;
	private ListCommentFragment commentFragment;

	/* Popup User List */
	private View overlayDetectClick;
	private LinearLayout layoutPopupListUser;
	private TextView tvPopupTitle;

	/* Pop-up menu */
	private FrameLayout layoutPopupMenuOption;
	private ListUserFragment userListFragment;
	private PopupOptionFragment popupOptionFragment;
	private int popupState;

	private boolean startFromService;
	private boolean startFromNotification;

	/* Facebook */
	private ShareDialog shareDialog;
	private CallbackManager callbackManager;

	Intent resultIntent;

	public CommentBus commentPoster;

	private ReviewDetailBus reviewRequest;

	private LikeManager likeRequest;

	private CommentDetailBus commentRequest;
	private ReviewActionBus deleteRequest;

	/**
	 * Id of the review shown; -1 when neither the intent nor the saved state supplied one. Every
	 * review, like, comment and delete request uses it or reviewInfo's id.
	 */
	int reviewId;
	String placeName;
	/**
	 * Number of friends shown in the header banner; the banner is hidden unless this is above
	 * zero.
	 */
	int friendWriteTotal;
	boolean isHot;

	ReviewDetailDTO reviewDetail;
	ReviewInfoDTO reviewInfo;
	UserBasicDTO userBasic;
	PlaceBasicDTO placeBasic;
	PlaceRatingDTO placeRating;
	List<ServicePhotoDTO> servicePhotos;

	/* Header bar */
	private View btnBack;
	private TextView tvTitleHeader;
	private View btnOption;

	private LinearLayout layoutTotalFriend;
	private TextView tvTotalFriendAction;
	private TextView tvNameUserAction;
	private TextView tvPlaceNameTitle;
	private ImageView ivButtonOption;

	/**
	 * Page size for the comment list: loadComments asks for comments from offset 0 with this size,
	 * and showComments passes it to the comment fragment.
	 */
	private int commentPageSize = 4;

	/* Config constants */
	private final int defaultViewType = 0;
	/**
	 * Object type id sent with every request made here (likes, comments, user lists, option menu),
	 * so all of them target a review rather than another object kind.
	 */
	private final int REVIEW_OBJECT_TYPE = 3;

	/**
	 * Opens the user-list popup for one action on the review. The title is the list label plus the
	 * action's label, and the list fragment gets a fresh ContactUserLoader with the review id, the
	 * review type and the action. The fragment is reset to its empty state before paging restarts
	 * at 10 items, so the previous list never shows through. Sets popupState to 3 so back closes
	 * this popup.
	 */
	private void showUserListPopup(int objectId, String action) {
		// Show popup, also display title
		this.layoutPopupListUser.setVisibility(View.VISIBLE);
		this.overlayDetectClick.setVisibility(View.VISIBLE);

		TextView tvPopupTitle = (TextView) this.layoutPopupListUser.findViewById(R.id.tv_title_popup);
		tvPopupTitle.setText(getResources().getString(R.string.str_list) + " " + CommentTypeManager.getActionLabel(action));

		userListFragment = (ListUserFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_listuser);

		if (userListFragment != null) {
			userListFragment.showEmptyState();
			userListFragment.presenter = new ContactUserLoader(userListFragment, objectId, REVIEW_OBJECT_TYPE, action);
			userListFragment.updatePaging(10, true);
		}
		popupState = 3;
	}

	/**
	 * Hides the user-list popup and its overlay and clears popupState. onCreate also calls it so
	 * the popup starts hidden.
	 */
	private void hidePopup() {
		this.layoutPopupListUser.setVisibility(View.GONE);
		this.overlayDetectClick.setVisibility(View.GONE);
		popupState = 0;
	}

	/**
	 * Closes whichever overlay popupState names; with state 0 it does nothing. Both onBackPressed
	 * and taps on the overlay view route here.
	 */
	private void handlePopupBack() {
		switch (popupState) {
		case 3:
			hidePopup();
			break;
		case 4:
			hideOptionMenu();
			break;
		}
	}

	/**
	 * Gate for actions that need an account: when nobody is signed in it shows the alert and
	 * returns false, so callers skip the action.
	 */
	private boolean checkLoggedIn() {
		if (!(UserAccountHelper.getInstance(getApplicationContext()).isLoggedIn())) {

			DialogHelper.showAlert(this,
					getResources().getString(R.string.str_you_need_logging_in_to_use_this_function));
			return false;
		}
		return true;
	}

	/**
	 * Points every tappable view at this activity's onClick and attaches the web view client and
	 * the option-menu listener. It dereferences each view field and popupOptionFragment, so it can
	 * only run after onCreate has looked them up.
	 */
	public final void bindClickListeners() {
		this.btnBack.setOnClickListener(this);
		this.btnOption.setOnClickListener(this);
		this.tvPlaceNameTitle.setOnClickListener(this);
		this.layoutPlaceInfo.setOnClickListener(this);
		this.tvPlaceName.setOnClickListener(this);
		this.btnPlaceDetail.setOnClickListener(this);
		this.tvTotalFriendAction.setOnClickListener(this);
		this.tvNameUserAction.setOnClickListener(this);

		this.btnShareFacebook.setOnClickListener(this);
		this.ivButtonOption.setOnClickListener(this);
		this.btnLike.setOnClickListener(this);
		this.btnHelpful.setOnClickListener(this);
		this.btnWarning.setOnClickListener(this);

		this.tvCountLike.setOnClickListener(this);
		this.tvCountHelpful.setOnClickListener(this);
		this.tvCountWarning.setOnClickListener(this);

		this.ivAvatar.setOnClickListener(this);
		this.tvUsername.setOnClickListener(this);

		this.btnPost.setOnClickListener(this);
		this.overlayDetectClick.setOnClickListener(this);

		this.webView.setWebViewClient(new ReviewDetailWebViewClient(this));
		this.popupOptionFragment.setListener(new ReviewDetailActionListener(this));
	}

	public final void openUserDetail(int userId) {
		Intent userDetailIntent = new Intent(this, UserDetailActivity.class);
		userDetailIntent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, userId);
		this.startActivity(userDetailIntent);
	}

	/**
	 * Shares the review link through the Facebook share dialog, titled with the review title. Any
	 * "&version=2" in the link is removed first, e.g. "...?id=7&version=2" becomes "...?id=7".
	 * When the dialog cannot show link content, a long toast asks the user to install the app
	 * instead.
	 */
	public final void shareToFacebook(String link) {

		if (ShareDialog.canShow(ShareLinkContent.class)) {
			ShareLinkContent content = new ShareLinkContent.Builder().setContentTitle(this.reviewInfo.getTitle())
					.setContentDescription("").setContentUrl(Uri.parse(link.replace("&version=2", ""))).build();
			shareDialog.show(content);
		} else {
			Toast.makeText(
					getApplicationContext(),
					getResources().getString(
							R.string.str_please_install_facebook_app_from_google_play_to_share_this_via_facebook),
					Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Replaces the comment area with a new ListCommentFragment built from the first page of
	 * comments. The load-more footer is enabled only when fewer comments arrived than exist: 4
	 * loaded of 10 total shows it, and 3 of 3 does not.
	 */
	public final void showComments(List<DetailCommentDTO> comments, int totalComment) {
		commentFragment = new ListCommentFragment();

		// total item < distance => enable loadmore
		if (comments.size() < totalComment) {
			commentFragment.enableFooter();
		}
		commentFragment.setSortOrder(this.commentPageSize);
		commentFragment.setTotal(totalComment);
		commentFragment.setObjectId(reviewId);
		commentFragment.setObjectType(REVIEW_OBJECT_TYPE);
		commentFragment.setComments(comments);

		FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.lv_list_comment_review, commentFragment);
		ft.commit();

		// The listener is set after commit; commit only schedules the transaction, so the fragment
		// has no views yet when the listener is attached.
		commentFragment.setCommentListener(new UserCommentCallback(this));

	}

	/**
	 * Fills the whole screen from the loaded review. It reads reviewInfo and placeRating with no
	 * null check, so both must be set; placeBasic, userBasic and servicePhotos are optional for
	 * their own sections.
	 */
	public final void bindReviewData() {

		/* Header */
		this.tvTitleHeader.setText(getResources().getString(R.string.str_detailed_review));
		this.btnOption.setVisibility(View.INVISIBLE);

		if (this.friendWriteTotal > 0) {
			this.layoutTotalFriend.setVisibility(View.VISIBLE);
			this.tvTotalFriendAction.setText(this.friendWriteTotal + " "
					+ getResources().getString(R.string.str_friends_short));
			this.tvNameUserAction.setText(this.userBasic.getName() + " ");
		} else {
			this.layoutTotalFriend.setVisibility(View.GONE);
		}

		this.tvPlaceNameTitle.setText(this.placeName);

		// Shows the relative creation time, a fixed separator word, and the name of the platform
		// the review was written on.
		this.tvTimeCreate.setText(FormatUtils.timeAgo(this.reviewInfo.getCreateDate()) + " trên "
				+ this.reviewInfo.getPlatformName());
		this.tvReviewTitle.setText(this.reviewInfo.getTitle());

		this.ratingBar.setRating(this.placeRating.getAvg());
		RatingFormatter.bindRating(this.tvRatingValue, this.placeRating.getAvg(), getResources());
		StatusViewHelper.applyStatusForUser(tvPermission, reviewInfo.getApproveStateID(), reviewInfo.getUserID(), this);

		// HTML5
		if (this.reviewInfo.getLinkWeb() != null && this.reviewInfo.getLinkWeb().length() > 0) {
			this.tvReviewContent.setVisibility(View.GONE);
			this.gridImages.setVisibility(View.GONE);
			this.webView.setVisibility(View.VISIBLE);
			this.layoutLoading.setVisibility(View.VISIBLE);
			this.webView.getSettings().setJavaScriptEnabled(true);
			this.webView.getSettings().setAppCacheEnabled(false);
			this.webView.clearCache(true);
			this.webView.loadUrl(FormatUtils.replaceDomain(this.reviewInfo.getLinkWeb())
					+ CommentTypeManager.getVersionSuffix(this.reviewInfo.getLinkWeb()));
		} else {
			/*
			 * Simple review content
			 */
			this.webView.setVisibility(View.GONE);
			this.layoutLoading.setVisibility(View.GONE); // If no web views
			this.tvReviewContent.setVisibility(View.VISIBLE);
			this.tvReviewContent.setText(this.reviewInfo.getText());

			/* Images */
			if (this.servicePhotos != null && this.servicePhotos.size() > 0) {
				this.gridImages.setVisibility(View.VISIBLE);
				this.gridImages.setAdapter(new ServicePhotoGridAdapter(this.servicePhotos, this,
						ImageLoaderConfig.squareOptions, 0));
			} else {
				this.gridImages.setVisibility(View.GONE);
			}
		}

		if (this.placeBasic != null) {
			this.tvPlaceName.setText(this.placeBasic.getName());
			this.tvPlaceAddress.setText(this.placeBasic.getFullAddress());
		}

		// User info
		if (this.userBasic != null) {
			ImageLoader.getInstance().displayImage(this.userBasic.getUserAvatar(), ivAvatar,
					ImageLoaderConfig.circleCorner300FallbackOptions);
			this.tvUsername.setText(this.userBasic.getName());
			this.tvTotalFriend.setText(this.userBasic.getFriendTotal() + "");
			this.tvTotalReview.setText(this.userBasic.getReviewTotal() + "");
			this.tvTotalTip.setText(this.userBasic.getComplimentTotal() + "");

			// The signature line shows the user's name with accents removed, drawn in the sign
			// font set in onCreate.
			this.tvSign.setText(FormatUtils.removeAccents(this.userBasic.getName()));
			this.tvDescription.setText(this.userBasic.getDescription());
			this.tvContact.setText(this.userBasic.getContact());

			ImageLoader.getInstance().displayImage(this.userBasic.getUserAvatar(), ivAvatarSign,
					ImageLoaderConfig.circleCorner300FallbackOptions);

		}

		this.tvViewTotal.setText(this.reviewInfo.getViewTotal() + " ");

		// Bind Like; Helpful; WARNING State - Total
		this.bindLikeState();

		// Load app user avatar
		UserAccountHelper.getInstance(getApplicationContext()).loadAvatar(this.ivUserAvatar);
	}

	/**
	 * Toggles one of the signed-in user's marks on the review and updates the shown totals before
	 * the server answers. Types are 0 like, 1 helpful and 2 warning. Example: like is off with a
	 * total of 5; it becomes on with 6, and a second tap makes it off with 5 again. A missing
	 * user-like record is created first, with every flag false. The record is then stamped with
	 * the user id, review id and review type, and sent with the secure key. Any other type sends
	 * the record unchanged.
	 */
	public final void updateUserLike(int likeType) {
		if (!(UserAccountHelper.getInstance(this).isLoggedIn())) {
			DialogHelper.showAlert(this, getResources().getString(R.string.str_warning));
		} else {
			// Update UI
			if (this.reviewInfo.getUserLike() == null) {
				this.reviewInfo.setUserLike(new UserLikeDTO());
			}
			switch (likeType) {
			case 0: // Like
				this.reviewInfo.getUserLike().setFunny(!this.reviewInfo.getUserLike().getFunny() ? true : false);
				if (this.reviewInfo.getUserLike().getFunny()) {
					this.reviewInfo.setLikeTotal(this.reviewInfo.getLikeTotal() + 1);
				} else {
					this.reviewInfo.setLikeTotal(this.reviewInfo.getLikeTotal() - 1);
				}
				break;

			case 1: // Helpful
				this.reviewInfo.getUserLike().setUseful(!this.reviewInfo.getUserLike().getUseful() ? true : false);
				if (this.reviewInfo.getUserLike().getUseful()) {
					this.reviewInfo.setUseFulTotal(this.reviewInfo.getUseFulTotal() + 1);
				} else {
					this.reviewInfo.setUseFulTotal(this.reviewInfo.getUseFulTotal() - 1);
				}
				break;
			case 2: // Warning
				this.reviewInfo.getUserLike().setSpam(!this.reviewInfo.getUserLike().getSpam() ? true : false);
				if (this.reviewInfo.getUserLike().getSpam()) {
					this.reviewInfo.setSpamTotal(this.reviewInfo.getSpamTotal() + 1);
				} else {
					this.reviewInfo.setSpamTotal(this.reviewInfo.getSpamTotal() - 1);
				}
				break;

			}

			this.reviewInfo.getUserLike().setUserID(
					UserAccountHelper.getInstance(getApplicationContext()).userId);
			// Create date is cleared before sending, so the record carries no old timestamp.
			this.reviewInfo.getUserLike().setCreateDate(null);
			this.reviewInfo.getUserLike().setObjectID(this.reviewInfo.getID());
			this.reviewInfo.getUserLike().setObjectTypeID(REVIEW_OBJECT_TYPE);

			this.getLikeRequest().setListener(new ReviewBanCallback(this));
			this.getLikeRequest().sendLike(this.reviewInfo.getUserLike(),
					AppManager.getInstance().getSecureKey());
			this.bindLikeState();
		}
	}

	/**
	 * Hides the option menu and its overlay and resets popupState; onCreate calls it so the menu
	 * starts hidden.
	 */
	public final void hideOptionMenu() {
		this.layoutPopupMenuOption.setVisibility(View.GONE);
		this.overlayDetectClick.setVisibility(View.GONE);
		this.popupState = 0;
	}

	/**
	 * Sends a delete request for the given review on behalf of the current user. The request
	 * object is created once and reused, but its listener is replaced each call. A modal,
	 * indeterminate progress dialog is shown and kept in deleteProgress so it can be dismissed
	 * when the result arrives.
	 */
	public final void deleteReview(int targetId) {
		if (deleteRequest == null) {
			deleteRequest = new ReviewActionBus(this);
		}
		deleteRequest.setListener(new ReviewDeleteCallback(this));
		deleteProgress = ProgressDialog.show(ReviewDetailActivity.this, "",
				getResources().getString(R.string.str_deleting), true);
		deleteRequest.submitReviewAction(
				targetId,
				UserAccountHelper.getInstance(getApplicationContext()).userId,
				AppManager.getOrCreate(getApplicationContext()).getSecureKey());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 2 with RESULT_OK means the review may have changed in the launched screen,
		// so it is fetched again and rebound.
		if (requestCode == 2 && resultCode == RESULT_OK) {
			this.loadReview(reviewId);
		}
	}

	/**
	 * Back first closes any open overlay. Otherwise the route depends on how the screen was
	 * opened. After creating a review it opens the place screen: the normal place screen, or the
	 * user-added place screen when EXTRA_IS_USER_PLACE is set. When started from the service it
	 * brings the home screen to the front. In every other case it does the default back. Each
	 * route finishes this activity.
	 */
	@Override
	public void onBackPressed() {
		if (this.popupState != 0) {
			this.handlePopupBack();
		} else {
			if (this.getIntent().getBooleanExtra("EXTRA_FROM_REVIEW_CREATE", false)) {
				if (!this.getIntent().getBooleanExtra("EXTRA_IS_USER_PLACE", false)) {
					Intent intent = new Intent(this, PlaceDetailActivity.class);
					intent.putExtra("EXTRA_PLACE_ID", placeBasic.getID());
					this.startActivity(intent);
					this.finish();
				} else {
					Intent intent = new Intent(this, PlaceUserAddDetailActivity.class);
					intent.putExtra("EXTRA_PLACE_USER_ID", placeBasic.getID());
					this.startActivity(intent);
					this.finish();
				}
			} else {
				if (startFromService) {
					Intent intent = new Intent(this, HomeActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					startActivity(intent);
					this.finish();
				} else {
					super.onBackPressed();
					this.finish();
				}

			}
		}
	}

	@Override
	public void onClick(View v) {

		Intent intent;
		switch (v.getId()) {

		// Tapping any place view opens the place screen, unless the caller was the place screen or
		// the review was just created. In those two cases back returns there instead of stacking a
		// second copy.
		case R.id.tv_place_name:
		case R.id.ll_place_info:
		case R.id.tv_place_name_title:
		case R.id.v_button_place_detail:
			String listViewClassName = " ";
			// getCallingActivity is null when the screen was not started for a result. The
			// resulting exception is swallowed, so the name stays " " and the check below treats
			// the caller as some other screen.
			try {
				listViewClassName = getCallingActivity().getClassName();
				Log.e("class Name", listViewClassName);
			} catch (Exception ex) {

			}
			if (!listViewClassName.equals(PlaceDetailActivity.class.getName())
					&& !getIntent().getBooleanExtra("EXTRA_FROM_REVIEW_CREATE", false)) {
				int placeId = this.reviewDetail.getPlaceBasicInfo().getID();
				intent = new Intent(getApplicationContext(), PlaceDetailActivity.class);
				intent.putExtra("EXTRA_PLACE_ID", placeId);
				this.startActivity(intent);
			} else {
				this.onBackPressed();
			}
			break;

			// Header
		case R.id.v_button_back:
			this.onBackPressed();
			break;
		// Shows the review list for the reviewer at this place in the same popup. It uses a
		// FilteredUserLoader keyed by the reviewer id and the place id, and sets popupState to 3
		// so back closes it.
		case R.id.tv_total_friend_with_action:
			int reviewerId = this.userBasic.getID();

			this.layoutPopupListUser.setVisibility(View.VISIBLE);
			this.overlayDetectClick.setVisibility(View.VISIBLE);

			TextView tvPopupTitle = (TextView) this.layoutPopupListUser.findViewById(R.id.tv_title_popup);
			tvPopupTitle.setText(getResources().getString(R.string.str_reviews));

			userListFragment = (ListUserFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_listuser);

			if (userListFragment != null) {
				userListFragment.showEmptyState();
				userListFragment.presenter = new FilteredUserLoader(userListFragment, reviewerId,
						this.placeBasic.getID(), REVIEW_OBJECT_TYPE, true);
				userListFragment.updatePaging(10, true);
			}
			this.popupState = 3;
			break;
		case R.id.tv_name_user_action:
			this.openUserDetail(this.userBasic.getID());
			break;

		// The option menu is placed at the tapped icon's on-screen y position. It receives the
		// review id, the author id and whether the current user has already flagged the review as
		// spam; no user-like record counts as not flagged.
		case R.id.iv_button_option:
			if (checkLoggedIn()) {
				int yPos[] = new int[2];
				v.getLocationOnScreen(yPos);
				float y = yPos[1];

				int objectPosition = this.reviewId;

				int userId = this.userBasic.getID();
				boolean spam = this.reviewInfo.getUserLike() != null && this.reviewInfo.getUserLike().getSpam();

				layoutPopupMenuOption.setVisibility(View.VISIBLE);
				overlayDetectClick.setVisibility(View.VISIBLE);

				this.popupState = 4;
				popupOptionFragment.showAt(layoutPopupMenuOption, (int) y, objectPosition, REVIEW_OBJECT_TYPE,
						this.placeBasic, userId, spam);
			}

			break;
		// The three count labels each open the user list for their action name: "Funny" for likes,
		// "Useful" for helpful, "Spam" for warnings.
		case R.id.tv_count_user_like:
			this.showUserListPopup(this.reviewId, "Funny");
			break;
		case R.id.tv_count_user_helpful:
			this.showUserListPopup(this.reviewId, "Useful");
			break;
		case R.id.tv_count_user_warning:
			this.showUserListPopup(this.reviewId, "Spam");
			break;
		case R.id.tv_like:
			if (checkLoggedIn()) {
				this.updateUserLike(0);
			}
			break;
		case R.id.tv_helpful:
			if (checkLoggedIn()) {
				this.updateUserLike(1);
			}
			break;
		case R.id.tv_warning:
			if (checkLoggedIn()) {
				this.updateUserLike(2);
			}
			break;
		case R.id.iv_avatar:
			this.openUserDetail(this.userBasic.getID());
			break;
		case R.id.tv_username:
			this.openUserDetail(this.userBasic.getID());
			break;
		case R.id.tv_contact:
			// Opens the web screen only when the author has non-empty contact data; it is titled
			// with the author's name and loads the contact value as its URL.
			if (this.userBasic != null && this.userBasic.getContactData() != null
					&& this.userBasic.getContactData().length() > 0) {
				Intent intentViewPlaceDetail = new Intent(this, WebViewActivity.class);
				intentViewPlaceDetail.putExtra("TITLE_BAR", this.userBasic.getName());
				intentViewPlaceDetail.putExtra("URL", this.userBasic.getContact());
				this.startActivity(intentViewPlaceDetail);
			}
			break;

		// Share choices come from shareOptions; the chosen index goes to
		// ReviewShareDialogListener.
		case R.id.v_button_share_facebook:
			if (checkLoggedIn()) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(getResources().getString(R.string.str_share_via) + ":");
				builder.setItems(this.shareOptions, new ReviewShareDialogListener(this));
				builder.show();
			}
			break;
		case R.id.tv_button_post:
			if (this.checkLoggedIn()) {

				if (!(UserAccountHelper.getInstance(getApplicationContext()).isLoggedIn())) {
					DialogHelper.showAlert(this, DialogHelper.loginRequiredMessage);
				} else {
					// Trimmed length decides the case: 0 shows the please-enter message, 1 to 1024
					// posts, and longer text shows the length-limit message. The untrimmed text is
					// what gets sent.
					String comment = etInputReview.getText().toString();
					if (comment.trim().length() == 0) {
						DialogHelper.showMessageDialog(
								this,
								"",
								getResources()
										.getString(R.string.str_please_enter_your_comment));
					} else if (comment.trim().length() > 0 && comment.trim().length() <= 1024) {
						// The comment poster and its listener are made once on first post and
						// reused for later posts.
						if (this.commentPoster == null) {
							this.commentPoster = new CommentBus(ReviewDetailActivity.this);
							this.commentPoster.setListener(new ReviewPostResultCallback(this));
						}

						CommentDTO userComment = new CommentDTO();
						// Three or more line breaks followed by two spaces collapse into one blank
						// line, e.g. "a\n\n\n  b" becomes "a\n\nb".
						userComment.setContent(comment.replaceAll("(\r\n|\n){3,}  ", "\n\n"));
						userComment.setUserID(UserAccountHelper.getInstance(getApplicationContext()).userId);
						userComment.setObjectTypeID(REVIEW_OBJECT_TYPE);
						userComment.setObjectID(this.reviewInfo.getID());
						userComment.setPlatformID(CommentTypeManager.hardLevel);
						userComment.setStyleID(-1);
						this.commentPoster.saveComment(userComment,
								AppManager.getInstance().getSecureKey());
						KeyboardUtils.hideKeyboard(this); // Hide soft
															// input
						etInputReview.setText("");
					} else {
						DialogHelper.showMessageDialog(this, "",
								"Bình luận từ 1 đến 1024 kí tự."); // Max length
																	// is 1024
					}
				}
			}
			break;
		case R.id.v_detect_click:
			this.handlePopupBack();
			break;
		}
	}

	private final int MAX_SHARE_LEVEL = 4;
	/**
	 * Labels for the share dialog; their positions match SHARE_FACEBOOK, SHARE_DDAU and
	 * SHARE_COPY_LINK (0, 1, 2).
	 */
	CharSequence[] shareOptions = { "Facebook", "DDAU", "Copy link" };
	private final int SHARE_FACEBOOK = 0;
	private final int SHARE_DDAU = 1;
	private final int SHARE_COPY_LINK = 2;

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Dismisses any progress dialog DialogHelper is showing, so none is left over the screen
		// after it is paused.
		DialogHelper.dismissProgressDialog();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.review_detail_activity);
		// When the shared AppManager does not exist yet, screen size, the checksum value, the
		// AppManager and the image loader are set up here before any request uses them.
		if (AppManager.getInstance() == null) {
			ScreenUtils.initScreenSize(this);
			ChecksumCalculator.getInstance().computeValue(this);
			AppManager.getOrCreate(this.getApplicationContext());
			ImageLoaderConfig.getInstance(getApplicationContext());
		}

		/* Header */
		this.btnBack = findViewById(R.id.v_button_back);
		this.btnBack.setOnClickListener(this);
		this.tvTitleHeader = (TextView) findViewById(R.id.tv_title_header);
		this.btnOption = findViewById(R.id.v_button_option);
		this.tvPlaceNameTitle = (TextView) findViewById(R.id.tv_place_name_title);

		this.layoutTotalFriend = (LinearLayout) findViewById(R.id.ll_total_friend_with_action);
		this.tvTotalFriendAction = (TextView) findViewById(R.id.tv_total_friend_with_action);
		this.tvNameUserAction = (TextView) findViewById(R.id.tv_name_user_action);

		this.ivButtonOption = (ImageView) findViewById(R.id.iv_button_option);

		/* Review info */
		this.tvTimeCreate = (TextView) findViewById(R.id.tv_time_create);
		this.tvReviewTitle = (TextView) findViewById(R.id.tv_review_title);
		this.ratingBar = (RatingBar) findViewById(R.id.rb_rating);
		this.tvRatingValue = (TextView) findViewById(R.id.tv_rating);

		this.tvPermission = (TextView) findViewById(R.id.tv_permission);

		this.tvReviewContent = (TextView) findViewById(R.id.tv_review_content);
		this.gridImages = (TwoWayGridView) findViewById(R.id.gv_image_review);

		this.btnShareFacebook = (TextView) findViewById(R.id.v_button_share_facebook);

		this.btnLike = (TextView) findViewById(R.id.tv_like);
		this.btnHelpful = (TextView) findViewById(R.id.tv_helpful);
		this.btnWarning = (TextView) findViewById(R.id.tv_warning);

		this.layoutCountActions = (LinearLayout) findViewById(R.id.ll_count_user_action);
		this.tvCountLike = (TextView) findViewById(R.id.tv_count_user_like);
		this.tvCountHelpful = (TextView) findViewById(R.id.tv_count_user_helpful);
		this.tvCountWarning = (TextView) findViewById(R.id.tv_count_user_warning);

		this.tvViewTotal = (TextView) findViewById(R.id.tv_view_total);

		this.layoutCommentList = (LinearLayout) findViewById(R.id.lv_list_comment);

		this.webView = (WebView) findViewById(R.id.wv_review_content);
		this.layoutLoading = (LinearLayout) findViewById(R.id.ll_loading_content);

		/* Place info */
		this.layoutPlaceInfo = (LinearLayout) findViewById(R.id.ll_place_info);
		this.tvPlaceName = (TextView) findViewById(R.id.tv_place_name);
		this.tvPlaceAddress = (TextView) findViewById(R.id.tv_place_address);
		this.btnPlaceDetail = (TextView) findViewById(R.id.v_button_place_detail);

		/* User info */
		this.ivAvatar = (ImageView) findViewById(R.id.iv_avatar);
		this.tvUsername = (TextView) findViewById(R.id.tv_username);
		this.tvTotalFriend = (TextView) findViewById(R.id.tv_total_friend);
		this.tvTotalReview = (TextView) findViewById(R.id.tv_total_review);
		this.tvTotalTip = (TextView) findViewById(R.id.tv_total_tip);
		this.ivAvatarSign = (ImageView) findViewById(R.id.iv_avatar_sign);
		this.tvSign = (TextView) findViewById(R.id.tv_sign);
		this.tvDescription = (TextView) findViewById(R.id.tv_description);
		this.tvContact = (TextView) findViewById(R.id.tv_contact);

		Typeface myFont = Typeface.createFromAsset(this.getAssets(), "fonts/sign_font.ttf");
		this.tvSign.setTypeface(myFont);

		this.tvContact.setOnClickListener(this);

		/* User write comment */
		this.btnPost = (TextView) findViewById(R.id.tv_button_post);
		this.etInputReview = (EditText) findViewById(R.id.et_input_review);
		this.ivUserAvatar = (ImageView) findViewById(R.id.iv_user_avatar);

		// Content views start hidden; bindReviewData decides later whether the text, the image
		// grid or the web view is shown.
		this.tvReviewContent.setVisibility(View.GONE);
		this.gridImages.setVisibility(View.GONE);

		this.webView.setVisibility(View.GONE);
		this.layoutLoading.setVisibility(View.GONE);

		this.overlayDetectClick = findViewById(R.id.v_detect_click);

		/* Popup review list */
		this.layoutPopupListUser = (LinearLayout) findViewById(R.id.ll_popup_list_user);
		this.tvPopupTitle = (TextView) findViewById(R.id.tv_title_popup);

		/* Pop-up optional menu */
		this.layoutPopupMenuOption = (FrameLayout) findViewById(R.id.ll_popup_menu_option);
		this.popupOptionFragment = (PopupOptionFragment) this.getSupportFragmentManager().findFragmentById(
				R.id.fragment_popup_menu);

		final Intent intent = getIntent();

		// Intent extras come first. The saved state is read only when the intent carried no review
		// id, and then it replaces all five launch values.
		this.reviewId = intent.getIntExtra("EXTRA_REVIEW_ID", -1);
		this.friendWriteTotal = intent.getIntExtra("EXTRA_REVIEW_FRIEND_WRITE_TOTAL", 0);
		this.isHot = intent.getBooleanExtra("EXTRA_REVIEW_IS_HOT", false);

		this.startFromService = intent.getBooleanExtra("EXTRA_START_FROM_SERVICE", false);
		this.startFromNotification = intent.getBooleanExtra("EXTRA_START_FROM_NOTIFICATION", false);

		if (this.reviewId == -1 && savedInstanceState != null) {
			this.reviewId = savedInstanceState.getInt("EXTRA_REVIEW_ID", -1);
			this.friendWriteTotal = savedInstanceState.getInt("EXTRA_REVIEW_FRIEND_WRITE_TOTAL", 0);
			this.isHot = savedInstanceState.getBoolean("EXTRA_REVIEW_IS_HOT", false);
			this.startFromService = savedInstanceState.getBoolean("EXTRA_START_FROM_SERVICE", false);
			this.startFromNotification = savedInstanceState.getBoolean("EXTRA_START_FROM_NOTIFICATION", false);
		}

		// Fetch data
		this.loadReview(this.reviewId);
		KeyboardUtils.setSoftInputHidden(this);
		this.resultIntent = new Intent();
		this.hidePopup();
		this.hideOptionMenu();

		// The share dialog's result callback goes through this callback manager.
		this.callbackManager = CallbackManager.Factory.create();
		this.shareDialog = new ShareDialog(this);
		this.shareDialog.registerCallback(callbackManager, new ReviewDetailFacebookCallback(this));
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Comments are reloaded on every resume, so comments posted elsewhere appear on return.
		this.loadComments();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Saved under the same keys onCreate reads from the intent, so a recreated activity
		// restores the same review and launch flags.
		outState.putInt("EXTRA_REVIEW_ID", reviewId);
		outState.putInt("EXTRA_REVIEW_FRIEND_WRITE_TOTAL", friendWriteTotal);
		outState.putBoolean("EXTRA_REVIEW_IS_HOT", isHot);

		// Service data
		outState.putBoolean("EXTRA_START_FROM_SERVICE", startFromService);
		outState.putBoolean("EXTRA_START_FROM_NOTIFICATION", startFromNotification);
	}

	/**
	 * Requests the first page of comments for this review, with offset 0 and commentPageSize
	 * items. The shared comment request's listener is set each time before sending.
	 */
	final void loadComments() {
		// Load comments
		this.getCommentRequest().setListener(new DetailCommentCallback(this));
		this.getCommentRequest().loadCommentDetail(0, commentPageSize, reviewId,
				REVIEW_OBJECT_TYPE, AppManager.getInstance().getSecureKey());
	}

	/**
	 * Fetches the review for the given id as the current user. The request object is created once,
	 * but its listener is set again on every call.
	 */
	private void loadReview(int reviewId) {
		// Load review data
		if (reviewRequest == null) {
			reviewRequest = new ReviewDetailBus(this);
		}
		reviewRequest.setListener(new ReviewDetailLoadCallback(this));

		reviewRequest.fetchReviewDetail(reviewId, UserAccountHelper.getInstance(getApplicationContext()).userId, AppManager
				.getOrCreate(getApplicationContext()).getSecureKey());
	}

	/**
	 * Styles the like, helpful and warning buttons from the user's marks; each passes one style
	 * code when set and another when not. It then shows the non-zero totals, joined by commas.
	 * Example: likes 2, helpful 0, warnings 1 shows the like text, hides helpful, and shows the
	 * warning text starting with ", ". The whole count row hides when all three totals are zero or
	 * less.
	 */
	private void bindLikeState() {
		// User Like state
		if (this.reviewInfo.getUserLike() != null) {

			if (this.reviewInfo.getUserLike().getFunny()) {
				LikeButtonStyler.styleLikeButton(this.btnLike, 0, getResources());
			} else {
				LikeButtonStyler.styleLikeButton(this.btnLike, 1, getResources());
			}

			if (this.reviewInfo.getUserLike().getUseful()) {
				LikeButtonStyler.styleLikeButton(this.btnHelpful, 2, getResources());
			} else {
				LikeButtonStyler.styleLikeButton(this.btnHelpful, 3, getResources());
			}

			if (this.reviewInfo.getUserLike().getSpam()) {
				LikeButtonStyler.styleLikeButton(this.btnWarning, 6, getResources());
			} else {
				LikeButtonStyler.styleLikeButton(this.btnWarning, 7, getResources());
			}

			// Count user like/watch activity
			if (this.reviewInfo.getLikeTotal() <= 0 && this.reviewInfo.getUseFulTotal() <= 0
					&& this.reviewInfo.getSpamTotal() <= 0) { // Hide
				this.layoutCountActions.setVisibility(View.GONE);
			} else {
				this.layoutCountActions.setVisibility(View.VISIBLE);
			}

			// Like
			if (this.reviewInfo.getLikeTotal() > 0) {
				this.tvCountLike.setVisibility(View.VISIBLE);
				this.tvCountLike.setText(this.reviewInfo.getLikeTotal() + " "
						+ getResources().getString(R.string.str_people_like_this));
			} else {
				this.tvCountLike.setVisibility(View.GONE);
			}

			// Useful
			if (this.reviewInfo.getUseFulTotal() > 0) {
				this.tvCountHelpful.setVisibility(View.VISIBLE);
				if (this.reviewInfo.getLikeTotal() > 0) { // Add prefix
					this.tvCountHelpful.setText(", " + this.reviewInfo.getUseFulTotal() + " "
							+ getResources().getString(R.string.str_people_mark_this_useful));
				} else {
					this.tvCountHelpful.setText(this.reviewInfo.getUseFulTotal() + " "
							+ getResources().getString(R.string.str_people_mark_this_useful));
				}

			} else {
				this.tvCountHelpful.setVisibility(View.GONE);
			}

			// Warning
			if (this.reviewInfo.getSpamTotal() > 0) {
				this.tvCountWarning.setVisibility(View.VISIBLE);
				if (this.reviewInfo.getLikeTotal() > 0 || this.reviewInfo.getUseFulTotal() > 0) {
					this.tvCountWarning.setText(", " + this.reviewInfo.getSpamTotal() + " "
							+ getResources().getString(R.string.str_people_report_this));
				} else {
					// No useful, no like
					this.tvCountWarning.setText(this.reviewInfo.getSpamTotal() + " "
							+ getResources().getString(R.string.str_people_report_this));
				}

			} else {
				this.tvCountWarning.setVisibility(View.GONE);
			}
		} else {
			// Initialized state
			this.btnLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_like, 0, 0, 0);
			this.btnHelpful.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_helpful, 0, 0,
					0);
			this.btnWarning.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_warning, 0, 0,
					0);
		}

		// Runs in both cases: every rebind stores the current review detail and hot flag in the
		// result and marks it RESULT_OK for the caller.
		resultIntent.putExtra(
				"EXTRA_ACTION_RESULT_CODE", 0);
		resultIntent.putExtra(
				"REVIEW_USER_LIKE_RESULT", this.reviewDetail);
		resultIntent.putExtra("EXTRA_REVIEW_IS_HOT", this.isHot);

		setResult(RESULT_OK, resultIntent);
	}

	/**
	 * Creates the like manager on first use and returns that same instance afterwards.
	 */
	private LikeManager getLikeRequest() {
		if (likeRequest == null) {
			this.likeRequest = new LikeManager(ReviewDetailActivity.this);
		}
		return likeRequest;

	}

	/* Service */
	private CommentDetailBus getCommentRequest() {
		if (this.commentRequest == null) {
			commentRequest = new CommentDetailBus(this);
		}
		return this.commentRequest;
	}

}
