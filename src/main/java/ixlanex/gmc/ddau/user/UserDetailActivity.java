/*
 * Shows a user profile screen and the friend actions available on it. onCreate binds the views,
 * sizes the news-feed area and hides the action buttons, then starts a UserProfileFetcher whose
 * UserProfileLoadedListener receives this activity. bindUserProfile reads userProfile, so it must
 * be set first. It fills the header and counters, works out relationState from the logged-in user
 * and the profile's UserFriend record, and sets the friend, message and menu buttons to match.
 * onClick routes taps to other screens or to friend requests, and the add-friend branch chooses by
 * the button's current label. The static helpers send relationship requests whose listeners are
 * given this activity, and onActivityResult applies photo and profile edits and forwards feed
 * results to the fragment.
 */
package ixlanex.gmc.ddau.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.TimeZone;

import ixlanex.gmc.bus.request.FriendStatusRequest;
import ixlanex.gmc.bus.request.FriendRequest;
import ixlanex.gmc.bus.request.RelationshipRequest;
import ixlanex.gmc.bus.request.UserProfileFetcher;
import ixlanex.gmc.bus.request.FriendDeleteRequest;
import ixlanex.gmc.adapter2.ChecksumCalculator;
import ixlanex.gmc.customview.scrollvieweffect.CustomScrollView;
import ixlanex.gmc.ddau.AplicationDDAU;
import ixlanex.gmc.ddau.ImageGalleryActivity;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.ddau.home.HomeActivity;
import ixlanex.gmc.ddau.user.messagechat.UserListGroupMessageActivity;
import ixlanex.gmc.ddau.user.messagechat.UserListMessageChatActivity;
import ixlanex.gmc.dto.UserFriendDTO;
import ixlanex.gmc.dto.UserProfileDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.ScreenUtils;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.UserAccountHelper;

public class UserDetailActivity extends TrackedActivity implements View.OnClickListener {

	/**
	 * Request codes for the gallery picker. openImageGallery sends 302 for photo type 2 and 303
	 * for anything else, and onActivityResult compares against these same fields.
	 */
	public static int REQUEST_AVATAR_PHOTO = 303;
	public static int REQUEST_COVER_PHOTO = 302;
	/**
	 * Key for the whole UserProfileDTO passed as an extra to every list screen opened from
	 * onClick.
	 */
	public static String EXTRA_USER_PROFILE_INFO_KEY = "EXTRA_USER_PROFILE_INFO";
	/**
	 * Key for the target user's id. It is read from the launching intent in onCreate and is also
	 * the key under which onSaveInstanceState stores the id.
	 */
	public static String EXTRA_USER_PROFILE_ID_KEY = "EXTRA_USER_PROFILE_ID";
	/**
	 * Set in onCreate to the header's layout height plus its screen Y. The feed area then gets
	 * screenHeight minus this value.
	 */
	public int headerHeight;
	public View backButton;
	public View menuButton;
	public ImageView avatarThumb;
	public ImageView maskImage;
	public ImageView coverPhoto;
	public ImageView avatarImage;
	public TextView addFriendButton;
	public LinearLayout felicitationButton;
	public LinearLayout messageButton;
	public LinearLayout trophyLayout;
	public ImageView trophyIcon;
	public TextView trophyText;
	public LinearLayout markLayout;
	public TextView userNameText;
	public TextView joinDateText;
	public TextView birthdayText;
	public TextView cityText;
	public TextView markText;
	public TextView reviewTotalText;
	public TextView tipTotalText;
	public TextView checkinTotalText;
	public TextView bookmarkTotalText;
	public TextView photoTotalText;
	public TextView friendTotalText;
	public TextView followTotalText;
	public TextView complimentTotalText;
	public TextView placeAddTotalText;
	public LinearLayout reviewTotalLayout;
	public LinearLayout tipTotalLayout;
	public LinearLayout checkinTotalLayout;
	public LinearLayout newfeedLayout;
	CustomScrollView mainScrollView;
	TextView reviewLabelText, tipLabelText, checkinLabelText;
	/**
	 * Two-item option lists built in the constructor, with the change action at index 0 and cancel
	 * at index 1. showOptionsDialog hands them to the dialog.
	 */
	CharSequence[] avatarOptions;
	CharSequence[] coverOptions;
	/**
	 * Named codes with the same values as the literals used in the code: photo type 2 selects the
	 * cover request code, and relation codes 0–5 are what bindUserProfile stores in relationState.
	 */
	private final int PHOTO_TYPE_NONE = 0;
	private final int PHOTO_TYPE_AVATAR = 1;
	private final int PHOTO_TYPE_COVER = 2;
	private final int RELATION_NONE = 0;
	private final int RELATION_FRIENDS = 1;
	private final int RELATION_REQUEST_RECEIVED = 2;
	private final int RELATION_REQUEST_SENT = 3;
	private final int RELATION_SELF = 4;
	private final int RELATION_BLOCKED = 5;
	private RelativeLayout allDetailLayout;
	private TextView newfeedHeaderText;
	private RelativeLayout headerUserLayout;
	private LinearLayout bookmarkTotalLayout;
	private LinearLayout photoTotalLayout;
	private LinearLayout friendTotalLayout;
	private LinearLayout followTotalLayout;
	private LinearLayout complimentTotalLayout;
	private LinearLayout placeAddTotalLayout;
	/**
	 * Target user id. It is -1 when the intent has no extra and is then taken from saved state if
	 * there is any.
	 */
	int profileUserId;
	UserProfileDTO userProfile;
	NewfeedFragmentForUser newfeedFragment;
	/**
	 * Stays 0 unless bindUserProfile runs with a logged-in user. onClick treats 4 as the user's
	 * own profile and only then allows avatar, cover, mark-log and birthday actions.
	 */
	int relationState;
	/**
	 * Button labels are resolved from application resources when the instance is built. onClick
	 * compares addFriendButton's text against them to decide which friend action to offer.
	 */
	final String addFriendLabel = AplicationDDAU.getAppContext().getResources()
			.getString(R.string.str_add_friend);
	final String friendsLabel = AplicationDDAU.getAppContext().getResources()
			.getString(R.string.str_friends);
	final String respondRequestLabel = AplicationDDAU.getAppContext().getResources()
			.getString(R.string.str_respond_friend_request);
	final String requestSentLabel = AplicationDDAU.getAppContext().getResources()
			.getString(R.string.str_request_sent);
	final String blockLabel = AplicationDDAU.getAppContext().getResources()
			.getString(R.string.str_block);
	/**
	 * Loads the profile in onCreate. Its result reaches the activity through
	 * UserProfileLoadedListener.
	 */
	private UserProfileFetcher profileFetcher;
	/**
	 * True when the intent sets EXTRA_START_FROM_SERVICE. onBackPressed then brings HomeActivity
	 * forward instead of doing a normal back.
	 */
	private boolean startFromService;

	/**
	 * Uses the application context because the constructor runs before the activity has its own
	 * context attached.
	 */
	public UserDetailActivity() {
		avatarOptions = new CharSequence[] {
				AplicationDDAU.getAppContext().getResources()
						.getString(R.string.str_change_avatar_photo),
				AplicationDDAU.getAppContext().getResources()
						.getString(R.string.str_cancel) };
		coverOptions = new CharSequence[] {
				AplicationDDAU.getAppContext().getResources()
						.getString(R.string.str_change_cover_photo),
				AplicationDDAU.getAppContext().getResources()
						.getString(R.string.str_cancel) };
	}

	/**
	 * Sets only the left compound drawable and clears the other three slots with 0. States 4, 5
	 * and any unknown value fall to default and show the yellow add-friend icon, the same as state
	 * 0.
	 */
	final void updateFriendIcon(int state) {
		switch (state) {
		case 0:
			addFriendButton.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_add_friend_yellow, 0, 0, 0);
			break;
		case 1:
			addFriendButton.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_added_friend, 0, 0, 0);
			break;
		case 2:
			addFriendButton.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_friend_request, 0, 0, 0);
			break;
		case 3:
			addFriendButton.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_friend_answer, 0, 0, 0);
			break;
		default:
			addFriendButton.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_add_friend_yellow, 0, 0, 0);
		}
	}

	/**
	 * Sends the ids of the profile's UserFriend record (friend, then user), the relation type, a
	 * flag that is true only for type 1, and the app's secure key. UserFriendStateListener is told
	 * the same type. userProfile and its UserFriend must be non-null here.
	 */
	static void respondFriendRequest(UserDetailActivity activity, int relationType) {
		RelationshipRequest responseRequest = new RelationshipRequest(activity);
		responseRequest.setListener(new UserFriendStateListener(activity, relationType));
		responseRequest.requestRelationship(activity.userProfile.getUserFriend().getFriendID(),
				activity.userProfile.getUserFriend().getUserID(), relationType,
				relationType == 1, AppManager.getInstance().getSecureKey());
	}

	/**
	 * The title is the options string followed by a colon. Item taps go to
	 * UserAvatarPhotoDialogListener, and the view id is passed along so the listener can tell
	 * avatar taps from cover taps.
	 */
	private void showOptionsDialog(CharSequence[] items,
			int viewId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.str_options)
				+ ":");
		builder.setItems(items,
				new UserAvatarPhotoDialogListener(this, viewId));
		builder.show();
	}

	/**
	 * Uses INVISIBLE rather than GONE, so the buttons keep their space in the layout. Called in
	 * onCreate before data arrives, when no user is logged in, and for an unknown relation.
	 */
	final void hideActionButtons() {
		menuButton.setVisibility(View.INVISIBLE);
		addFriendButton.setVisibility(View.INVISIBLE);
		felicitationButton.setVisibility(View.INVISIBLE);
		messageButton.setVisibility(View.INVISIBLE);
	}

	/**
	 * Fills every view from activity.userProfile, then sets relation buttons and attaches the news
	 * feed. The initial 2 is kept only in one case: the current user is the record's FriendID, the
	 * type is 1 and the request is not yet accepted, meaning a request was received.
	 */
	static void bindUserProfile(UserDetailActivity activity) {
		int relation = 2;
		ImageLoader.getInstance().displayImage(activity.userProfile.getCoverPhoto(), activity.coverPhoto,
				ImageLoaderConfig.squareOptions);
		ImageLoader.getInstance().displayImage(activity.userProfile.getAvatarPhoto(), activity.avatarImage,
				ImageLoaderConfig.circleCorner300FallbackOptions);
		activity.userNameText.setText(activity.userProfile.getName());
		ImageLoader.getInstance().displayImage(activity.userProfile.getIcon(), activity.trophyIcon,
				ImageLoaderConfig.circleCorner300FallbackOptions);
		activity.trophyText.setText(activity.userProfile.getLevelName());
		// Dates are parsed from their JSON form and shown as dd/MM/yyyy in the device time zone.
		// onClick compares the birthday text with "01/01/1970", so this format must stay in step
		// with that check.
		activity.joinDateText.setText(FormatUtils.formatTimestamp(
				FormatUtils.parseJsonDate(activity.userProfile.getCreateDate()),
				"dd/MM/yyyy", Boolean.valueOf(false), TimeZone.getDefault()));
		activity.birthdayText.setText(FormatUtils.formatTimestamp(
				FormatUtils.parseJsonDate(activity.userProfile.getBirthday()),
				"dd/MM/yyyy", Boolean.valueOf(false), TimeZone.getDefault()));
		activity.cityText.setText(activity.userProfile.getCity());
		activity.markText.setText(String.valueOf(activity.userProfile.getPoints()));
		activity.reviewTotalText.setText(String.valueOf(activity.userProfile.getReviewTotal()));
		activity.tipTotalText.setText(String.valueOf(activity.userProfile.getTipTotal()));
		activity.checkinTotalText.setText(String.valueOf(activity.userProfile.getCheckinTotal()));
		// pluralize takes the count and the singular noun for the label next to each total.
		activity.reviewLabelText.setText(FormatUtils.pluralize(
				activity.userProfile.getReviewTotal(), "Review"));
		activity.tipLabelText.setText(FormatUtils.pluralize(
				activity.userProfile.getTipTotal(), "Tip"));
		activity.checkinLabelText.setText(FormatUtils.pluralize(
				activity.userProfile.getCheckinTotal(), "Checkin"));
		// The secondary counters are shown as " (n)". For example, 12 photos displays " (12)".
		activity.bookmarkTotalText.setText(" (" + activity.userProfile.getBookMarkTotal() + ")");
		activity.photoTotalText.setText(" (" + activity.userProfile.getPhotoTotal() + ")");
		activity.friendTotalText.setText(" (" + activity.userProfile.getFriendTotal() + ")");
		activity.followTotalText.setText(" (" + activity.userProfile.getFollowTotal() + ")");
		activity.complimentTotalText.setText(" (" + activity.userProfile.getComplimentTotal() + ")");
		activity.placeAddTotalText.setText(" (" + activity.userProfile.getPlaceCreateTotal() + ")");
		// Relation buttons are worked out only for a logged-in user. Otherwise all action buttons
		// stay hidden.
		if (UserAccountHelper.getInstance(activity.getApplicationContext()).isLoggedIn()) {
			UserProfileDTO profile = activity.userProfile;
			int currentUserId = UserAccountHelper.getInstance(
					activity.getApplicationContext()).userId;
			UserFriendDTO userFriend = profile.getUserFriend();
			// 0 none, 1 friends, 2 request received, 3 request sent, 4 own profile, 5 blocked
			if (profile.getID() == currentUserId) {
				relation = 4;
			} else if (userFriend != null) {
				// Type 2 marks a block whichever side created the record, so it is checked before
				// direction.
				if (userFriend.getRelationshipTypeID() == 2) {
					relation = 5;
				} else if (userFriend.getFriendID() == currentUserId
						&& userFriend.getRelationshipTypeID() == 1) {
					// An accepted request the current user received becomes friends (1). An
					// unaccepted one keeps 2. Example: current user 7, record {UserID 9, FriendID
					// 7, type 1, not accepted} gives 2, the respond label and the friend-request
					// icon.
					if (userFriend.getIsAccept()) {
						relation = 1;
					}
				} else if (userFriend.getUserID() == currentUserId
						&& userFriend.getRelationshipTypeID() == 1) {
					// When the current user sent the request, the result is 3 while it is pending
					// and 1 once it is accepted.
					relation = !userFriend.getIsAccept() ? 3 : 1;
				} else {
					relation = 0;
				}
			} else {
				relation = 0;
			}
			activity.relationState = relation;
			activity.updateFriendIcon(activity.relationState);
			// States 0–3 show the add-friend, felicitation and message buttons with a state label.
			// State 4, the own profile, shows the edit menu and message only. State 5 shows the
			// block label and hides felicitation.
			switch (activity.relationState) {
			case 0:
				activity.menuButton.setVisibility(View.INVISIBLE);
				activity.addFriendButton.setVisibility(View.VISIBLE);
				activity.addFriendButton.setText(activity.addFriendLabel);
				activity.felicitationButton.setVisibility(View.VISIBLE);
				activity.messageButton.setVisibility(View.VISIBLE);
				break;
			case 1:
				activity.menuButton.setVisibility(View.INVISIBLE);
				activity.addFriendButton.setVisibility(View.VISIBLE);
				activity.addFriendButton.setText(activity.friendsLabel);
				activity.felicitationButton.setVisibility(View.VISIBLE);
				activity.messageButton.setVisibility(View.VISIBLE);
				break;
			case 2:
				activity.menuButton.setVisibility(View.INVISIBLE);
				activity.addFriendButton.setVisibility(View.VISIBLE);
				activity.addFriendButton.setText(activity.respondRequestLabel);
				activity.felicitationButton.setVisibility(View.VISIBLE);
				activity.messageButton.setVisibility(View.VISIBLE);
				break;
			case 3:
				activity.menuButton.setVisibility(View.INVISIBLE);
				activity.addFriendButton.setVisibility(View.VISIBLE);
				activity.addFriendButton.setText(activity.requestSentLabel);
				activity.felicitationButton.setVisibility(View.VISIBLE);
				activity.messageButton.setVisibility(View.VISIBLE);
				break;
			case 4:
				activity.menuButton.setVisibility(View.VISIBLE);
				activity.addFriendButton.setVisibility(View.INVISIBLE);
				activity.felicitationButton.setVisibility(View.INVISIBLE);
				activity.messageButton.setVisibility(View.VISIBLE);
				break;
			case 5:
				activity.menuButton.setVisibility(View.INVISIBLE);
				activity.addFriendButton.setVisibility(View.VISIBLE);
				activity.addFriendButton.setText(activity.blockLabel);
				activity.felicitationButton.setVisibility(View.INVISIBLE);
				activity.messageButton.setVisibility(View.VISIBLE);
				break;
			default:
				activity.hideActionButtons();
				break;
			}
		} else {
			activity.hideActionButtons();
		}
		// If the layout has no feed fragment the method returns here, so the scroll listener and
		// page load are skipped.
		activity.newfeedFragment = (NewfeedFragmentForUser) activity
				.getSupportFragmentManager().findFragmentById(R.id.user_newfeed);
		if (activity.newfeedFragment == null) {
			return;
		}
		// The fragment's page field is set to the id from the intent, while loadPage is passed the
		// id from the loaded profile.
		activity.newfeedFragment.page = activity.profileUserId;
		activity.newfeedFragment.setListener(new UserScrollAdjustListener(activity));
		if (activity.newfeedFragment != null) {
			activity.newfeedFragment.loadPage(activity.userProfile.getID(), true);
		}
	}

	/**
	 * Request code 24 is the one onActivityResult treats as a finished profile edit.
	 */
	private void openEditProfile() {
		startActivityForResult(new Intent(this, UserDetailEditActivity.class),
				24);
	}

	/**
	 * Photo type 2 means cover and picks REQUEST_COVER_PHOTO. Every other value picks the avatar
	 * code. The gallery receives the type as "userPhotoType".
	 */
	static void openImageGallery(UserDetailActivity activity, int photoType) {
		Intent intent = new Intent(activity, ImageGalleryActivity.class);
		intent.putExtra("userPhotoType", photoType);
		activity.startActivityForResult(intent,
				photoType == 2 ? REQUEST_COVER_PHOTO : REQUEST_AVATAR_PHOTO);
	}

	/**
	 * Sends the UserFriend record's friend and user ids with the secure key.
	 * UserFriendCancelListener handles the reply, so userProfile's UserFriend must be non-null.
	 */
	static void cancelFriendRequest(UserDetailActivity activity) {
		FriendStatusRequest cancelRequest = new FriendStatusRequest(activity);
		cancelRequest.setListener(new UserFriendCancelListener(activity));
		cancelRequest.requestStatus(activity.userProfile.getUserFriend().getFriendID(),
				activity.userProfile.getUserFriend().getUserID(),
				AppManager.getInstance().getSecureKey());
	}

	/**
	 * Sends the viewed user's id and the logged-in user's id to FriendDeleteRequest.
	 * UserFriendResetListener handles the reply.
	 */
	static void sendRelationRequest(UserDetailActivity activity) {
		FriendDeleteRequest relationRequest = new FriendDeleteRequest(activity);
		relationRequest.setListener(new UserFriendResetListener(activity));
		relationRequest.requestDelete(activity.profileUserId, UserAccountHelper
				.getInstance(activity.getApplicationContext()).userId,
				AppManager.getInstance().getSecureKey());
	}

	/**
	 * Every listed view is routed to onClick. The fields must already be bound by onCreate, or
	 * these calls hit null references.
	 */
	public final void bindClickListeners() {
		backButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		coverPhoto.setOnClickListener(this);
		avatarImage.setOnClickListener(this);
		addFriendButton.setOnClickListener(this);
		felicitationButton.setOnClickListener(this);
		messageButton.setOnClickListener(this);
		bookmarkTotalLayout.setOnClickListener(this);
		photoTotalLayout.setOnClickListener(this);
		friendTotalLayout.setOnClickListener(this);
		followTotalLayout.setOnClickListener(this);
		complimentTotalLayout.setOnClickListener(this);
		findViewById(R.id.ll_user_badge).setOnClickListener(this);
		placeAddTotalLayout.setOnClickListener(this);
		trophyLayout.setOnClickListener(this);
		markLayout.setOnClickListener(this);
		birthdayText.setOnClickListener(this);
		reviewTotalLayout.setOnClickListener(this);
		tipTotalLayout.setOnClickListener(this);
		checkinTotalLayout.setOnClickListener(this);
		// Scroll changes of the main scroll view go to UserScrollChangeListener, which receives
		// this activity.
		mainScrollView.getViewTreeObserver().addOnScrollChangedListener(
				new UserScrollChangeListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_AVATAR_PHOTO) {
				String avatarUri = "file://"
						+ data.getStringExtra("result");
				ImageLoader.getInstance().displayImage(avatarUri, avatarImage,
						ImageLoaderConfig.circleCorner300FallbackOptions);
			} else if (requestCode == REQUEST_COVER_PHOTO) {
				ImageLoader.getInstance().displayImage(
						"file://"
								+ data.getStringExtra("result"),
						coverPhoto);
			} else if (requestCode == 24) {
				// After an edit (code 24), the name, city and birthday come from
				// UserAccountHelper's profile. The birthday is shown as stored, without the
				// dd/MM/yyyy formatting used in bindUserProfile.
				userNameText.setText(UserAccountHelper.getInstance(
						getApplicationContext()).profile.getName());
				cityText.setText(UserAccountHelper.getInstance(
						getApplicationContext()).profile.getCity());
				birthdayText.setText(UserAccountHelper.getInstance(
						getApplicationContext()).profile.getBirthday());
			}
		}
		// Runs for every resultCode, including cancellations, and forwards codes 0, 2, 3 and 5 to
		// the matching handlers on the feed fragment.
		switch (requestCode) {
		case 0:
			newfeedFragment.onQuickActionResult(resultCode, data);
			break;
		case 2:
			newfeedFragment.onSecondaryActionResult(resultCode, data);
			break;
		case 3:
			newfeedFragment.onDeleteActionResult(resultCode, data);
			break;
		case 5:
			newfeedFragment.onShareActionResult(resultCode, data);
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// When launched with EXTRA_START_FROM_SERVICE, back reorders HomeActivity to the front and
		// then finishes this screen.
		if (startFromService) {
			Intent intent = new Intent(this, HomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent);
			finish();
		} else {
			super.onBackPressed();
			finish();
		}
	}

	@Override
	public void onClick(View view) {
		// Back and menu are handled directly. Avatar, cover, mark log and birthday act only when
		// relationState is 4; the other ids open screens or send friend actions.
		switch (view.getId()) {
		case R.id.v_button_back_user_detail:
			onBackPressed();
			return;
		// 菜单
		case R.id.v_button_menu_user_detail:
				openEditProfile();
			return;
		case R.id.iv_user_avatar:
			if (relationState == 4)
				showOptionsDialog(avatarOptions, R.id.iv_user_avatar);
			return;
		
		case R.id.iv_cover_photo:
			if (relationState == 4)
				showOptionsDialog(coverOptions, R.id.iv_cover_photo);
			return;
			
		case R.id.ll_user_trophy:
			startActivity(new Intent(this, UserTrophyInfoActivity.class));
			return;
		case R.id.ll_user_mark:
			if (relationState == 4)
				startActivity(new Intent(this, UserMarkLogActivity.class));
			return;
		// thông tin sinh nhật (birthday)
		case R.id.tv_user_birthday:
			// Opens the editor only on the user's own profile while the birthday text equals the
			// "01/01/1970" placeholder.
			if (relationState == 4 && birthdayText.getText().toString().equals("01/01/1970")) {
				openEditProfile();
			}
			return;
			
		case R.id.tv_button_add_friend:
			// The action depends on the button's text. The block label does nothing. "Add friend"
			// sends a FriendRequest. "Request sent" offers cancel through UserBlockDialogListener.
			// Otherwise an accepted record offers unfriend through UserDeleteDialogListener, and
			// an unaccepted one offers accept or ignore through UserPhotoSourceListener.
			if (!addFriendButton.getText().toString().equals(blockLabel)) {
				if (addFriendButton.getText().toString()
						.equals(getResources().getString(R.string.str_add_friend))) {
					FriendRequest friendRequest = new FriendRequest(this);
					friendRequest
							.setListener(new UserFriendRequestListener(this));
					friendRequest.requestFriend(profileUserId, UserAccountHelper
							.getInstance(getApplicationContext()).userId,
							AppManager.getInstance().getSecureKey());
				} else if (addFriendButton.getText()
						.toString()
						.equals(getResources().getString(
								R.string.str_request_sent))) {
					AlertDialog.Builder cancelBuilder = new AlertDialog.Builder(
							this);
					cancelBuilder.setTitle(getResources().getString(R.string.str_options));
					CharSequence[] cancelItems = new CharSequence[1];
					cancelItems[0] = getResources().getString(R.string.str_cancel_friend_request);
					cancelBuilder.setItems(cancelItems,new UserBlockDialogListener(this));
					cancelBuilder.show();
				} else if (userProfile.getUserFriend().getIsAccept()) {
					AlertDialog.Builder unfriendBuilder = new AlertDialog.Builder(
							this);
					unfriendBuilder.setTitle(getResources().getString(R.string.str_options));
					CharSequence[] unfriendItems = new CharSequence[1];
					unfriendItems[0] = getResources().getString(R.string.str_unfriend);
					unfriendBuilder.setItems(unfriendItems,new UserDeleteDialogListener(this));
					unfriendBuilder.show();
				} else if (!userProfile.getUserFriend().getIsAccept()) {
					AlertDialog.Builder respondBuilder = new AlertDialog.Builder(
							this);
					respondBuilder.setTitle(getResources().getString(R.string.str_options));
					CharSequence[] respondItems = new CharSequence[2];
					respondItems[0] = getResources().getString(R.string.str_accept_friend_request);
					respondItems[1] = getResources().getString(R.string.str_ignore_friend_request);
					respondBuilder.setItems(respondItems,new UserPhotoSourceListener(this));
					respondBuilder.show();
				}
			}
			break;
			
		// felicitation
		case R.id.tv_button_felicitation:
			Intent felicitationIntent = new Intent(this,
					UserDetailFelicitationActivity.class);
			felicitationIntent.putExtra("userID", profileUserId);
			startActivity(felicitationIntent);
			break;
			
		// message
		case R.id.tv_button_message:
			// On the user's own profile this opens the group message list. Otherwise it opens a
			// chat with the target's id, avatar and name.
			if (userProfile.getID() == UserAccountHelper.getInstance(
					getApplicationContext()).userId) {
				startActivity(new Intent(this,
						UserListGroupMessageActivity.class));
			} else {
				Intent messageIntent = new Intent(this,
						UserListMessageChatActivity.class);
				messageIntent.putExtra("FriendId", profileUserId);
				messageIntent.putExtra("FriendAvatar", userProfile.getAvatarPhoto());
				messageIntent.putExtra("FriendName", userProfile.getName());
				startActivity(messageIntent);
			}
			break;
			
		// review list of user
		case R.id.ll_user_total_review:
			Intent reviewIntent = new Intent(this, ReviewListReviewOfUserActivity.class);
			// Each list screen receives the whole loaded profile under
			// EXTRA_USER_PROFILE_INFO_KEY, so userProfile must already be loaded.
			reviewIntent.putExtra(EXTRA_USER_PROFILE_INFO_KEY, userProfile);
			startActivity(reviewIntent);
			return;
			
		case R.id.ll_user_total_tip:
			Intent tipIntent = new Intent(this, TipListTipOfUserActivity.class);
			tipIntent.putExtra(EXTRA_USER_PROFILE_INFO_KEY, userProfile);
			startActivity(tipIntent);
			return;
		// checkin list
		case R.id.ll_user_total_checkin:
			Intent checkinIntent = new Intent(this, UserListCheckinActivity.class);
			checkinIntent.putExtra(EXTRA_USER_PROFILE_INFO_KEY, userProfile);
			startActivity(checkinIntent);
			return;
		case R.id.ll_user_total_photo:
			Intent photoIntent = new Intent(this, UserListPhotoActivity.class);
			photoIntent.putExtra(EXTRA_USER_PROFILE_INFO_KEY, userProfile);
			startActivity(photoIntent);
			return;
		
		// list friend
		case R.id.ll_user_total_friend:
			Intent friendIntent = new Intent(this, UserListFriendActivity.class);
			friendIntent.putExtra(EXTRA_USER_PROFILE_INFO_KEY, userProfile);
			startActivity(friendIntent);
			return;

		case R.id.ll_user_total_like_object:
			Intent followIntent = new Intent(this, UserListFollowActivity.class);
			followIntent.putExtra(EXTRA_USER_PROFILE_INFO_KEY, userProfile);
			startActivity(followIntent);
			return;

			// coi bookmark
		case R.id.ll_user_total_bookmark:
			Intent bookmarkIntent = new Intent(this,
					UserListBookmarkActivity.class);
			bookmarkIntent.putExtra(EXTRA_USER_PROFILE_INFO_KEY, userProfile);
			startActivity(bookmarkIntent);
			return;
			
		case R.id.ll_user_total_compliment:
			Intent complimentIntent = new Intent(this, UserListComplimentActivity.class);
			complimentIntent.putExtra(EXTRA_USER_PROFILE_INFO_KEY, userProfile);
			startActivity(complimentIntent);
			break;
		case R.id.ll_user_badge:
			Intent badgeIntent = new Intent(this, UserListBadgeActivity.class);
			badgeIntent.putExtra(EXTRA_USER_PROFILE_INFO_KEY, userProfile);
			startActivity(badgeIntent);
			return;
		// list place user add
		case R.id.ll_user_total_place_user_add:
			Intent placeAddIntent = new Intent(this, UserListPlaceAddActivity.class);
			// EXTRA_FROM 2 is passed to the place list along with the profile.
			placeAddIntent.putExtra("EXTRA_FROM", 2);
			placeAddIntent.putExtra(EXTRA_USER_PROFILE_INFO_KEY, userProfile);
			startActivity(placeAddIntent);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_detail_activity);
		// When AppManager has no instance, this sets up screen size, the checksum value,
		// AppManager and the image loader config. The secure key and screen height used later in
		// this method depend on that setup.
		if (AppManager.getInstance() == null) {
			ScreenUtils.initScreenSize(this);
			ChecksumCalculator.getInstance().computeValue(this);
			AppManager.getOrCreate(getApplicationContext());
			ImageLoaderConfig.getInstance(getApplicationContext());
		}
		profileUserId = getIntent().getIntExtra(EXTRA_USER_PROFILE_ID_KEY, -1);
		startFromService = getIntent().getBooleanExtra(
				"EXTRA_START_FROM_SERVICE", false);
		// Saved state is used only when the intent carried no id.
		if (profileUserId == -1 && savedInstanceState != null) {
			profileUserId = savedInstanceState.getInt(EXTRA_USER_PROFILE_ID_KEY, -1);
			startFromService = savedInstanceState.getBoolean(
					"EXTRA_START_FROM_SERVICE", false);
		}
		backButton = findViewById(R.id.v_button_back_user_detail);
		menuButton = findViewById(R.id.v_button_menu_user_detail);
		backButton.setOnClickListener(this);
		mainScrollView = (CustomScrollView) findViewById(R.id.scv_main_scroll);
		allDetailLayout = (RelativeLayout) findViewById(R.id.ll_all_detail);
		newfeedHeaderText = (TextView) findViewById(R.id.tv_header_fragment_newfeed);
		headerUserLayout = (RelativeLayout) findViewById(R.id.rl_header_user);
		avatarThumb = (ImageView) findViewById(R.id.iv_avatar_thump);
		maskImage = (ImageView) findViewById(R.id.iv_mask);
		coverPhoto = (ImageView) findViewById(R.id.iv_cover_photo);
		avatarImage = (ImageView) findViewById(R.id.iv_user_avatar);
		addFriendButton = (TextView) findViewById(R.id.tv_button_add_friend);
		felicitationButton = (LinearLayout) findViewById(R.id.tv_button_felicitation);
		messageButton = (LinearLayout) findViewById(R.id.tv_button_message);
		userNameText = (TextView) findViewById(R.id.tv_user_name);
		trophyLayout = (LinearLayout) findViewById(R.id.ll_user_trophy);
		trophyIcon = (ImageView) findViewById(R.id.iv_user_trophy);
		trophyText = (TextView) findViewById(R.id.tv_user_trophy);
		joinDateText = (TextView) findViewById(R.id.tv_date_user_joint);
		birthdayText = (TextView) findViewById(R.id.tv_user_birthday);
		cityText = (TextView) findViewById(R.id.tv_place_user_from);
		markLayout = (LinearLayout) findViewById(R.id.ll_user_mark);
		markText = (TextView) findViewById(R.id.tv_user_mark);
		reviewTotalText = (TextView) findViewById(R.id.tv_user_total_review);
		tipTotalText = (TextView) findViewById(R.id.tv_user_total_tip);
		checkinTotalText = (TextView) findViewById(R.id.tv_user_total_checkin);
		reviewLabelText = (TextView) findViewById(R.id.tv_Review);
		tipLabelText = (TextView) findViewById(R.id.tv_Tip);
		checkinLabelText = (TextView) findViewById(R.id.tv_Checkin);
		bookmarkTotalText = (TextView) findViewById(R.id.tv_user_total_bookmark);
		photoTotalText = (TextView) findViewById(R.id.tv_user_total_photo);
		friendTotalText = (TextView) findViewById(R.id.tv_user_total_friend);
		followTotalText = (TextView) findViewById(R.id.tv_user_total_like_object);
		complimentTotalText = (TextView) findViewById(R.id.tv_user_total_compliment);
		placeAddTotalText = (TextView) findViewById(R.id.tv_user_total_place_user_add);
		bookmarkTotalLayout = (LinearLayout) findViewById(R.id.ll_user_total_bookmark);
		photoTotalLayout = (LinearLayout) findViewById(R.id.ll_user_total_photo);
		friendTotalLayout = (LinearLayout) findViewById(R.id.ll_user_total_friend);
		followTotalLayout = (LinearLayout) findViewById(R.id.ll_user_total_like_object);
		complimentTotalLayout = (LinearLayout) findViewById(R.id.ll_user_total_compliment);
		placeAddTotalLayout = (LinearLayout) findViewById(R.id.ll_user_total_place_user_add);
		reviewTotalLayout = (LinearLayout) findViewById(R.id.ll_user_total_review);
		tipTotalLayout = (LinearLayout) findViewById(R.id.ll_user_total_tip);
		checkinTotalLayout = (LinearLayout) findViewById(R.id.ll_user_total_checkin);
		newfeedLayout = (LinearLayout) findViewById(R.id.ll_user_newfeed);
		// Example: a 600 px header at Y 0 on a 1920 px screen gives headerHeight 600 and a 1320 px
		// feed area.
		headerHeight = headerUserLayout.getLayoutParams().height + ScreenUtils.getViewScreenY(headerUserLayout);
		ViewGroup.LayoutParams layoutParams = newfeedLayout.getLayoutParams();
		layoutParams.height = ScreenUtils.screenHeight - headerHeight;
		mainScrollView.setImageViewToParallax(coverPhoto);
		// Buttons stay hidden until bindUserProfile decides which ones apply.
		hideActionButtons();
		int userId = profileUserId;
		profileFetcher = new UserProfileFetcher(this);
		profileFetcher.setListener(new UserProfileLoadedListener(this));
		// Requests the target's profile with the logged-in user's id and the secure key.
		// UserProfileLoadedListener receives the result.
		profileFetcher.loadProfile(userId, UserAccountHelper.getInstance(
				getApplicationContext()).userId,
				AppManager.getInstance().getSecureKey());
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the id and launch flag under the same keys onCreate reads back, so a re-created
		// activity can reload the same profile.
		outState.putInt(EXTRA_USER_PROFILE_ID_KEY, profileUserId);
		outState.putBoolean("EXTRA_START_FROM_SERVICE", startFromService);
	}

}
