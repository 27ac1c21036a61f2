/*
 * Shows one tip with its place, author, photo, like state and comment list, and lets the user
 * like, comment, share, delete or open related screens. Setup in onCreate finds the views and
 * reads the tip ID from the launching intent or saved state, then requests the tip detail.
 * Callback classes take over when the network requests return: they fill the screen through
 * bindTipData and showComments, and they finish a delete. onResume reloads the comments each time
 * once the comment types are available. Overlays (compliment editor, user list, option menu) share
 * one click-blocking layer, and viewState records which overlay is open so that back presses and
 * taps on that layer close it.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.util.List;
import java.util.Vector;

import ixlanex.gmc.adapter2.ChecksumCalculator;
import ixlanex.gmc.bus.fetch.CommentDetailBus;
import ixlanex.gmc.bus.tip.PlaceTipActionBus;
import ixlanex.gmc.bus.tip.TipDetailBus;
import ixlanex.gmc.bus.request2.CommentBus;
import ixlanex.gmc.bus.request2.CommentUpdateBus;
import ixlanex.gmc.bus.request2.LikeManager;
import ixlanex.gmc.ddau.ImageSliderActivity;
import ixlanex.gmc.ddau.ListUserFragment;
import ixlanex.gmc.ddau.PopupOptionFragment;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.ddau.home.HomeActivity;
import ixlanex.gmc.ddau.loader.ContactUserLoader;
import ixlanex.gmc.ddau.loader.FilteredUserLoader;
import ixlanex.gmc.ddau.place.PlaceDetailActivity;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.ddau.usercomment.ListCommentFragment;
import ixlanex.gmc.ddau.usercomment.ListComplimentTypeFragment;
import ixlanex.gmc.dto.CommentDTO;
import ixlanex.gmc.dto.CommentTypeDTO;
import ixlanex.gmc.dto.DetailCommentDTO;
import ixlanex.gmc.dto.PhotoUserDTO;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.dto.UserLikeDTO;
import ixlanex.gmc.dto.place.TipDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.CommentTypeManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.KeyboardUtils;
import ixlanex.gmc.util.LikeButtonStyler;
import ixlanex.gmc.util.UserAccountHelper;

public class TipDetailActivity extends TrackedActivity implements View.OnClickListener {
	/**
	 * selectedCommentIndex is -1 when the compliment editor writes a new comment; otherwise it is
	 * the position of the comment being edited in commentFragment's list. complimentStyleId is
	 * sent as the style ID of posted or edited comments and starts at 1.
	 */
	public int selectedCommentIndex, complimentStyleId = 1;
	private View backButton, optionButton;
	private LinearLayout placeInfoLayout, friendActionLayout, createComplimentLayout, listUserPopup;
	private FrameLayout optionMenuPopup;
	private TextView placeName, placeAddress, friendActionText, userActionName, createTime, permission, tipContent, userLikeCount,
			likeButton, complimentButton, username, totalFriend, totalReview, totalTip, complimentInput, postCommentButton,
			cancelPostCommentButton, titlePopup;
	private ImageView tipImage, optionIcon, avatar;
	/**
	 * friendWriteTotal comes from the launch intent or saved state and is written back in
	 * onSaveInstanceState; the friend count shown on screen is read from the tip itself.
	 */
	int tipId, friendWriteTotal;
	// Which overlay is currently shown (one of the state constants below)
	private int viewState;
	private boolean startFromService, startFromNotification;
	private View preventClickLayer, shareFacebookButton;
	/**
	 * Passed both as the sort order to the comment fragment and as the second argument of every
	 * comment-list request, so the loaded list and the fragment's paging stay in the same order.
	 */
	private int commentListMode = 4;
	Intent resultIntent;
	private TipDetailBus tipDetailBus;
	private LikeManager likeRequest;
	private PlaceTipActionBus tipDeleteRequest;
	private CallbackManager callbackManager;
	private ShareDialog shareDialog;
	public CommentBus commentPoster;
	/**
	 * Values that viewState can take; resetViewState switches on them to decide which overlay to
	 * hide.
	 */
	private final int stateIdle = 0, stateCompliment = 1, stateUserList = 3, stateOptionMenu = 4;
	private ListCommentFragment commentFragment;
	ListComplimentTypeFragment complimentTypeFragment;
	public CommentUpdateBus commentUpdater;
	private PopupOptionFragment popupOptionFragment;
	private ListUserFragment listUserFragment;
	/**
	 * Positions in shareOptions, used to match the item the user taps in the share dialog; the two
	 * must keep the same order.
	 */
	private final int shareFacebookIndex = 0, shareDdauIndex = 1, shareCopyLinkIndex = 2;
	CharSequence[] shareOptions = new CharSequence[] { "Facebook", "DDAU", "Copy link" };
	ProgressDialog progressDialog;
	TipDTO tip;

	private CommentDetailBus commentLoader;

	/**
	 * The bus is created once and reused, but a fresh TipDetailUpdateCallback is attached before
	 * each fetch, so a reload after onActivityResult reports to a callback bound to this activity.
	 */
	private void loadTipDetail(int id) {
		if (tipDetailBus == null) {
			tipDetailBus = new TipDetailBus(this);
		}
		tipDetailBus.setListener(new TipDetailUpdateCallback(this));
		tipDetailBus.fetchTipDetail(id, UserAccountHelper.getInstance(getApplicationContext()).userId, AppManager.getOrCreate(getApplicationContext())
				.getSecureKey());
	}

	final void loadComments() {
		getCommentLoader().setListener(new TipDetailCommentsCallback(this));
		// Requests the first page of comments for this tip, using object type 6 and the current
		// sort mode; TipDetailCommentsCallback receives the result.
		getCommentLoader().loadCommentDetail(0, commentListMode, tipId, 6, AppManager.getInstance().getSecureKey());
	}

	private CommentDetailBus getCommentLoader() {
		if (commentLoader == null) {
			commentLoader = new CommentDetailBus(this);
		}
		return commentLoader;
	}

	/**
	 * Hides the compliment editor and the blocking layer together and returns to the idle state;
	 * onCreate also calls it to set the initial state.
	 */
	private void hideComplimentPopup() {
		createComplimentLayout.setVisibility(View.GONE);
		preventClickLayer.setVisibility(View.GONE);
		viewState = stateIdle;
	}

	private LikeManager getLikeRequest() {
		if (likeRequest == null) {
			likeRequest = new LikeManager(this);
		}
		return likeRequest;
	}

	/**
	 * Needs tip and resultIntent to be set. Example: with totalLike 3 the count view shows "3"
	 * followed by the localized text; with 0 it is hidden. The like button uses style 0 when the
	 * user's like flag is set, style 1 when it is cleared, and the plain like icon when no like
	 * record exists.
	 */
	private void refreshTipInfo() {
		if (tip.getTotalLike() > 0) {
			userLikeCount.setVisibility(View.VISIBLE);
			userLikeCount.setText(tip.getTotalLike() + " " + getResources().getString(R.string.str_people_like_this));
		} else {
			userLikeCount.setVisibility(View.GONE);
		}

		if (tip.getUserLike() != null) {
			if (tip.getUserLike().getFunny()) {
				LikeButtonStyler.styleLikeButton(likeButton, 0, getResources());
			} else {
				LikeButtonStyler.styleLikeButton(likeButton, 1, getResources());
			}
		} else {
			likeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_like, 0, 0, 0);
		}

		// Set result intent
		resultIntent.putExtra("EXTRA_ACTION_RESULT_CODE", 3);
		resultIntent.putExtra("EXTRA_TIP_INFO", tip);
		setResult(RESULT_OK, resultIntent);
	}

	private void hideUserListPopup() {
		listUserPopup.setVisibility(View.GONE);
		preventClickLayer.setVisibility(View.GONE);
		viewState = stateIdle;
	}

	/**
	 * With the idle state (or any other value) nothing is hidden.
	 */
	private void resetViewState() {
		switch (viewState) {
		case stateCompliment:
			hideComplimentPopup();
			break;

		case stateUserList:
			hideUserListPopup();
			break;

		case stateOptionMenu:
			hideOptionMenu();
			break;
		}
	}

	/**
	 * Shows a login-required alert when the user is not logged in; callers stop handling the click
	 * when this returns false.
	 */
	private boolean checkLoggedIn() {
		boolean loggedIn = UserAccountHelper.getInstance(getApplicationContext()).isLoggedIn();
		if (!loggedIn) {
			DialogHelper.showAlert(this, getResources().getString(R.string.str_you_need_logging_in_to_use_this_function));
		}

		return loggedIn;
	}

	public final void bindClickListeners() {
		backButton.setOnClickListener(this);
		optionButton.setOnClickListener(this);
		placeInfoLayout.setOnClickListener(this);
		placeName.setOnClickListener(this);
		tipImage.setOnClickListener(this);
		friendActionText.setOnClickListener(this);
		userActionName.setOnClickListener(this);
		shareFacebookButton.setOnClickListener(this);
		optionIcon.setOnClickListener(this);
		likeButton.setOnClickListener(this);
		complimentButton.setOnClickListener(this);
		userLikeCount.setOnClickListener(this);
		avatar.setOnClickListener(this);
		username.setOnClickListener(this);
		postCommentButton.setOnClickListener(this);
		cancelPostCommentButton.setOnClickListener(this);
		preventClickLayer.setOnClickListener(this);
		// Both the option menu fragment and this activity react to user actions; the fragment
		// reports through TipDetailCommentListener.
		popupOptionFragment.setListener(new TipDetailCommentListener(this));
	}

	public final void openUserDetail(int userId) {
		Intent i = new Intent(this, UserDetailActivity.class);
		i.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, userId);
		startActivity(i);
	}

	public final void shareToFacebook(String url) {
		if (ShareDialog.canShow(ShareLinkContent.class)) {
			// The description is left empty and the place photo is used as the preview image, so
			// this needs getPlaceBasicInfo to be non-null.
			ShareLinkContent content = new ShareLinkContent.Builder().setContentTitle("DDAU").setContentDescription("")
					.setImageUrl(Uri.parse(tip.getPlaceBasicInfo().getPlacePhoto()))
					.setContentUrl(Uri.parse(url.replace("&version=2", ""))).build();
			shareDialog.show(content);
		} else {
			Toast.makeText(getApplicationContext(),
					getResources().getString(R.string.str_please_install_facebook_app_from_google_play_to_share_this_via_facebook),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Builds a new comment fragment every time and replaces whatever sits in the comment
	 * container. Example: 6 comments loaded out of 10 in total turns on the footer so more can be
	 * loaded; 10 of 10 leaves it off.
	 */
	public final void showComments(List<DetailCommentDTO> comments, int total) {
		commentFragment = ListCommentFragment.newInstance();
		if (comments.size() < total) {
			commentFragment.enableFooter();
		}
		commentFragment.setSortOrder(commentListMode);
		commentFragment.setTotal(total);
		commentFragment.setObjectId(tipId);
		commentFragment.setObjectType(6);
		commentFragment.setComments(comments);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.lv_list_comment_tip, commentFragment);
		transaction.commit();

		// The listeners are attached after commit; they are set on the fragment object itself, so
		// they are in place before any user interaction reaches it.
		commentFragment.setCommentEditListener(new TipDetailPageSelectCallback(this));

		commentFragment.setCommentListener(new TipDetailPageCallback(this));
	}

	public final void bindTipData() {
		// The toolbar option button is always hidden here; only optionIcon is shown, and only to
		// the author of the tip.
		optionButton.setVisibility(View.INVISIBLE);
		if (tip.getPlaceBasicInfo() != null) {
			placeName.setText(tip.getPlaceBasicInfo().getName());
			placeAddress.setText(tip.getPlaceBasicInfo().getFullAddress());
		}
		// The friend line appears only when at least one friend wrote about it, e.g. 2 shows "2"
		// plus the localized "friends" text followed by the author's name.
		if (tip.getFriendWriteTotal() > 0) {
			friendActionLayout.setVisibility(View.VISIBLE);
			friendActionText.setText(tip.getFriendWriteTotal() + " " + getResources().getString(R.string.str_friends_short));
			userActionName.setText(tip.getUserBasicInfo().getName() + " ");
		} else {
			friendActionLayout.setVisibility(View.GONE);
		}

		if (tip.getUserID() != UserAccountHelper.getInstance(this).userId) {
			optionIcon.setVisibility(View.INVISIBLE);
		} else {
			optionIcon.setVisibility(View.VISIBLE);
		}

		createTime.setText(ixlanex.gmc.util.FormatUtils.timeAgo(tip.getCreateDate()));

		ixlanex.gmc.util.StatusViewHelper.applyStatusForUser(permission, tip.getApproveStateID(), tip.getUserID(), this);

		// The photo is shown only when a photo exists and its link is non-empty; otherwise the
		// image view stays gone, as onCreate also sets it.
		if (tip.getPhoto() != null && tip.getPhoto().getMyImageLink().length() > 0) {
			tipImage.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(tip.getPhoto().getMyImageLink(), tipImage, ImageLoaderConfig.squareOptions);
		} else {
			tipImage.setVisibility(View.GONE);
		}

		tipContent.setText(tip.getText());

		// Updates the like count, the like button and the result intent as part of each full bind.
		refreshTipInfo();

		if (tip.getUserBasicInfo() != null) {
			ImageLoader.getInstance().displayImage(tip.getUserBasicInfo().getUserAvatar(), avatar, ImageLoaderConfig.circleCorner300FallbackOptions);
			username.setText((tip.getUserBasicInfo().getName()));
			// Numbers are turned into strings before setText, because TextView.setText(int) would
			// treat them as resource IDs; the third box shows the author's compliment total.
			totalFriend.setText(new StringBuilder().append(tip.getUserBasicInfo().getFriendTotal()).toString());
			totalReview.setText(new StringBuilder().append(tip.getUserBasicInfo().getReviewTotal()).toString());
			totalTip.setText(new StringBuilder().append(tip.getUserBasicInfo().getComplimentTotal()).toString());
		}
	}

	/**
	 * On success TipDetailDeleteCallback returns action code 4 and finishes this screen. The
	 * progress dialog shown below is dismissed only in that callback.
	 */
	public final void deleteTip(int id) {
		if (tipDeleteRequest == null)
			tipDeleteRequest = new PlaceTipActionBus(this);
		tipDeleteRequest.setListener(new TipDetailDeleteCallback(this));
		// Each call replaces the progressDialog field with the new dialog, and clearTipState
		// dismisses it.
		progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.str_deleting), true);
		tipDeleteRequest.submitPlaceTipAction(id, AppManager.getOrCreate(getApplicationContext()).getSecureKey());
	}

	/**
	 * Closes the deleting dialog that deleteTip opened.
	 */
	static void clearTipState(TipDetailActivity activity) {
		activity.progressDialog.dismiss();
	}

	/**
	 * The input is cleared first and then, when editing, filled with the selected comment's
	 * current text. Example: selectedCommentIndex 2 loads the content of the third comment in the
	 * fragment's list.
	 */
	public final void showComplimentInput() {
		createComplimentLayout.setVisibility(View.VISIBLE);
		preventClickLayer.setVisibility(View.VISIBLE);
		viewState = stateCompliment;
		complimentInput = (TextView) findViewById(R.id.tv_input_compliment);
		complimentInput.setText("");
		if (selectedCommentIndex != -1) {
			complimentInput.setText(commentFragment.getComments().get(selectedCommentIndex).getCommentInfo().getContent());
		}
	}

	public final void hideOptionMenu() {
		optionMenuPopup.setVisibility(View.GONE);
		preventClickLayer.setVisibility(View.GONE);
		viewState = stateIdle;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 5 with RESULT_OK makes the screen fetch the tip again so it shows changes
		// made on the other screen; other results are ignored.
		if (requestCode == 5 && resultCode == RESULT_OK) {
			loadTipDetail(tipId);
		}
	}

	@Override
	public void onBackPressed() {
		// A back press first closes the open overlay. When no overlay is open and the screen was
		// started from a service, it brings HomeActivity to the front and finishes, so the user
		// does not leave the app.
		if (viewState == stateIdle) {
			if (startFromService) {
				Intent i = new Intent(this, HomeActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(i);
				finish();
			} else {
				super.onBackPressed();
			}
		} else {
			resetViewState();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.v_button_back:
			onBackPressed();

			break;

		case R.id.iv_avatar:
			openUserDetail(tip.getUserBasicInfo().getID());

			break;

		case R.id.tv_username:
			openUserDetail(tip.getUserBasicInfo().getID());

			break;

		case R.id.tv_cancel_post_comment:
			hideComplimentPopup();
			break;
		case R.id.tv_button_post_comment:
			if (!checkLoggedIn()) {
				break;
			}
			// -1 means a new compliment; any other value edits the comment at that position.
			if (selectedCommentIndex == -1) {
				KeyboardUtils.hideKeyboard(this);

				final int selectedComplimentType = complimentStyleId;
				complimentInput = (TextView) findViewById(R.id.tv_input_compliment);
				final String complimentText = complimentInput.getText().toString();

				// Whitespace-only text, e.g. "   ", trims to length 0 and gets the "enter your
				// comment" message without sending anything.
				if (complimentText.trim().length() == 0) {
					DialogHelper.showMessageDialog(this, "", getResources().getString(R.string.str_please_enter_your_comment));
					break;
				}

				// Accepts 1 to 1024 characters after trimming; the text is sent untrimmed.
				if (complimentText.trim().length() > 0 && complimentText.trim().length() <= 1024) {
					// The poster and its TipDetailWarningCallback are created once, on the first
					// post, and reused.
					if (commentPoster == null) {
						commentPoster = new CommentBus(this);
						commentPoster.setListener(new TipDetailWarningCallback(this));
					}

					CommentDTO commentDTO = new CommentDTO();
					commentDTO.setContent(complimentText);
					commentDTO.setUserID(UserAccountHelper.getInstance(getApplicationContext()).userId);
					commentDTO.setObjectTypeID(6);
					commentDTO.setObjectID(tip.getID());
					commentDTO.setPlatformID(CommentTypeManager.hardLevel);
					commentDTO.setStyleID(selectedComplimentType);

					commentPoster.saveComment(commentDTO, AppManager.getInstance().getSecureKey());

					// The editor closes right after the save is sent; the comment list changes
					// only through the poster's callback.
					hideComplimentPopup();
				} else {
					DialogHelper.showMessageDialog(this, "", "Bình luận từ 1 đến 1024 kí tự.");
				}
			} else {
				KeyboardUtils.hideKeyboard(this);

				final int selectedComplimentType = complimentStyleId;
				complimentInput = (TextView) findViewById(R.id.tv_input_compliment);
				final String complimentText = complimentInput.getText().toString();

				if (commentUpdater == null) {
					commentUpdater = new CommentUpdateBus(this);
				}

				// The edit path changes the CommentDTO returned for the selected comment and sends
				// it through the update bus; refreshAdapter then redraws the list from the
				// fragment's data.
				CommentDTO commentDTO = commentFragment.getComments().get(selectedCommentIndex).getCommentInfo();
				commentDTO.setContent(complimentText);
				commentDTO.setStyleID(selectedComplimentType);

				commentUpdater.updateComment(commentDTO, AppManager.getInstance().getSecureKey());

				hideComplimentPopup();

				commentFragment.refreshAdapter();
			}
			break;

		case R.id.tv_like:
			if (!checkLoggedIn()) {
				break;
			}
			if (!UserAccountHelper.getInstance(this).isLoggedIn()) {
				DialogHelper.showAlert(this, getResources().getString(R.string.str_warning));
				break;
			}
			// A tip the user never liked has no like record, so one is created before its flag is
			// toggled.
			if (tip.getUserLike() == null) {
				tip.setUserLike(new UserLikeDTO());
			}
			// Local state changes before the request is sent. Example: totalLike 3 with the flag
			// cleared becomes flag set and 4; a second tap sets it back to cleared and 3.
			tip.getUserLike().setFunny(!tip.getUserLike().getFunny());

			if (tip.getUserLike().getFunny()) {
				tip.setTotalLike(tip.getTotalLike() + 1);
			} else {
				tip.setTotalLike(tip.getTotalLike() - 1);
			}
			tip.getUserLike().setUserID(UserAccountHelper.getInstance(getApplicationContext()).userId);
			tip.getUserLike().setCreateDate(null);
			tip.getUserLike().setObjectID(tipId);
			tip.getUserLike().setObjectTypeID(6);
			getLikeRequest().setListener(new TipDetailBanCallback(this));
			getLikeRequest().sendLike(tip.getUserLike(), AppManager.getInstance().getSecureKey());
			// Redraws the count and button right away from the new local values, and stores the
			// tip in the result intent.
			refreshTipInfo();
			break;

		case R.id.iv_button_option:
			if (!checkLoggedIn()) {
				break;
			}
			// The icon's on-screen Y position is passed to the popup fragment so it can place the
			// menu at the height of the icon.
			int[] location = new int[2];
			v.getLocationOnScreen(location);
			float originY = location[1];
			int objectId = tipId, objectType = 6;
			PlaceBasicDTO placeBasicDTO = tip.getPlaceBasicInfo();
			// actionCount holds the tip author's user ID, and spam is true only if a like record
			// exists and has its spam flag set.
			int actionCount = tip.getUserBasicInfo().getID();
			boolean spam = tip.getUserLike() != null && tip.getUserLike().getSpam();

			optionMenuPopup.setVisibility(View.VISIBLE);
			preventClickLayer.setVisibility(View.VISIBLE);
			viewState = stateOptionMenu;
			popupOptionFragment.showAt(optionMenuPopup, (int) originY, objectId, objectType, placeBasicDTO, actionCount, spam);
			break;
		case R.id.iv_tip_image:
			Intent photoViewer = new Intent(getApplicationContext(), ImageSliderActivity.class);
			// The viewer receives one PhotoUserDTO built from the tip, with the photo link given
			// twice; place ID 0 and an empty name are used when place info is missing.
			PhotoUserDTO photoUserDTO = new PhotoUserDTO(tip.getPhoto().getID(), tip.getPhoto().getUserID(), tip.getUserBasicInfo().getName(),
					tip.getPhoto().getCreateDate(), tip.getText(), tip.getPhoto().getAlbumID(), tip.getPhoto().getName(),
					tip.getPhoto().getMyImageLink(), tip.getPhoto().getMyImageLink(), tip.getUserLike() == null ? null : tip.getUserLike(),
					tip.getUserBasicInfo() == null ? null : tip.getUserBasicInfo(), false, true, tip.getPhoto().getTotalHelpful(), tip
							.getPhoto().getTotalLike(), tip.getPhoto().getTotalView(),
					tip.getPlaceBasicInfo() == null ? 0 : tip.getPlaceBasicInfo().getID(), tip.getPlaceBasicInfo() == null ? ""
							: tip.getPlaceBasicInfo().getName());
			photoViewer.putExtra("photoUser0", photoUserDTO);

			photoViewer.putExtra("numObject", 1);
			photoViewer.putExtra("index", 0);
			// The viewer is started from the application context, which Android requires to have
			// FLAG_ACTIVITY_NEW_TASK.
			photoViewer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getApplicationContext().startActivity(photoViewer);
			break;

		case R.id.tv_place_name:
		case R.id.ll_place_info:
			// getCallingActivity returns null when this screen was not started for a result; the
			// exception is then caught and the placeholder " " makes the comparison below fail.
			String callingActivity = " ";

			try {
				callingActivity = getCallingActivity().getClassName();
			} catch (Exception e) {

			}
			// When the caller is PlaceDetailActivity, going back returns to that place instead of
			// stacking a second copy of it.
			if (callingActivity.equals(PlaceDetailActivity.class.getName())) {
				onBackPressed();
				break;
			}
			int placeId = tip.getPlaceBasicInfo().getID();
			Intent i = new Intent(getApplicationContext(), PlaceDetailActivity.class);
			i.putExtra("EXTRA_PLACE_ID", placeId);
			startActivity(i);
			break;

		case R.id.tv_compliment:
			if (!checkLoggedIn()) {
				break;
			}
			// Resets to new-comment mode so the editor opens empty rather than showing a comment
			// chosen earlier.
			selectedCommentIndex = -1;
			showComplimentInput();
			break;

		// The blocking layer covers the screen behind any overlay; tapping it closes whichever
		// overlay viewState names.
		case R.id.v_prevent_click_under_layer:
			resetViewState();
			break;

		case R.id.tv_total_friend_with_action:
			int userId = tip.getUserBasicInfo().getID();

			listUserPopup.setVisibility(View.VISIBLE);
			preventClickLayer.setVisibility(View.VISIBLE);
			((TextView) listUserPopup.findViewById(R.id.tv_title_popup)).setText(getResources().getString(R.string.str_tips));

			// The list fragment is declared in the layout; a new FilteredUserLoader for the
			// author, the place and object type 6 replaces the previous presenter, and paging
			// restarts with page size 10.
			listUserFragment = (ListUserFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_listuser);
			if (listUserFragment != null) {
				listUserFragment.showEmptyState();
				listUserFragment.presenter = new FilteredUserLoader(listUserFragment,userId, tip.getPlaceBasicInfo().getID(), 6, true);
			listUserFragment.updatePaging(10, true);
			}
			// viewState is set even if the fragment was not found, so back and outside taps still
			// hide the popup.
			viewState = stateUserList;
			break;
		case R.id.tv_name_user_action:
			openUserDetail(tip.getUserBasicInfo().getID());
			break;
		case R.id.v_button_share_facebook:
			if (!checkLoggedIn()) {
				break;
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getResources().getString(R.string.str_share_via) + ":");
			builder.setItems(shareOptions, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					switch (item) {
					case shareFacebookIndex:
						// The tip link is built from the tip ID each time the dialog item is
						// chosen, so it always uses the loaded tip.
						shareToFacebook("http://tips.example/tip/?id=" + tip.getID() + "&version=2");
						break;

					case shareDdauIndex:
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.str_coming_soon), Toast.LENGTH_LONG).show();
						break;
					case shareCopyLinkIndex:
						// The copy option puts the same link, with its version parameter, on the
						// clipboard as plain text.
						ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
						ClipData clip = ClipData.newPlainText("DDAU Tip Link", "http://tips.example/tip/?id=" + tip.getID()
								+ "&version=2");
						clipboard.setPrimaryClip(clip);
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.str_link_copied_in_clipboard),
								Toast.LENGTH_LONG).show();
						break;
					}
					// Every choice closes the dialog, including the option that only shows a
					// "coming soon" message.
					dialog.dismiss();
				}
			});
			builder.show();

			break;

		case R.id.tv_count_user_like:
			// completedLevel holds the tip ID; the popup lists the users whose like has the
			// "Funny" label for object type 6.
			int completedLevel = tipId;
			listUserPopup.setVisibility(View.VISIBLE);
			preventClickLayer.setVisibility(View.VISIBLE);

			((TextView) listUserPopup.findViewById(R.id.tv_title_popup)).setText(getResources().getString(R.string.str_list) + " "
					+ CommentTypeManager.getActionLabel("Funny"));

			listUserFragment = (ListUserFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_listuser);
			if (listUserFragment != null) {
				listUserFragment.showEmptyState();
				listUserFragment.presenter = new ContactUserLoader(listUserFragment, completedLevel, 6,
						"Funny");
			listUserFragment.updatePaging(10, true);
			}
			viewState = stateUserList;
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tip_detail_activity);
		// When no app state exists yet (for example after the process restarts straight into this
		// screen), the screen size, checksum, app manager and image loader are set up before any
		// request needs them.
		if (AppManager.getInstance() == null) {
			ixlanex.gmc.util.ScreenUtils.initScreenSize(this);
			ChecksumCalculator.getInstance().computeValue(this);
			AppManager.getOrCreate(getApplicationContext());
			ImageLoaderConfig.getInstance(getApplicationContext());
		}
		backButton = findViewById(R.id.v_button_back);
		backButton.setOnClickListener(this);
		optionButton = findViewById(R.id.v_button_option);
		placeInfoLayout = (LinearLayout) findViewById(R.id.ll_place_info);
		placeName = (TextView) findViewById(R.id.tv_place_name);
		placeAddress = (TextView) findViewById(R.id.tv_place_address);
		friendActionLayout = (LinearLayout) findViewById(R.id.ll_total_friend_with_action);
		friendActionText = (TextView) findViewById(R.id.tv_total_friend_with_action);
		userActionName = (TextView) findViewById(R.id.tv_name_user_action);
		optionIcon = (ImageView) findViewById(R.id.iv_button_option);
		createTime = (TextView) findViewById(R.id.tv_time_create);
		permission = (TextView) findViewById(R.id.tv_permission);
		tipContent = (TextView) findViewById(R.id.tv_tip_content);
		tipImage = (ImageView) findViewById(R.id.iv_tip_image);
		tipImage.setVisibility(View.GONE);

		shareFacebookButton = findViewById(R.id.v_button_share_facebook);
		likeButton = (TextView) findViewById(R.id.tv_like);
		userLikeCount = (TextView) findViewById(R.id.tv_count_user_like);
		complimentButton = (TextView) findViewById(R.id.tv_compliment);
		avatar = (ImageView) findViewById(R.id.iv_avatar);
		username = (TextView) findViewById(R.id.tv_username);
		totalFriend = (TextView) findViewById(R.id.tv_total_friend);
		totalReview = (TextView) findViewById(R.id.tv_total_review);
		totalTip = (TextView) findViewById(R.id.tv_total_tip);
		preventClickLayer = findViewById(R.id.v_prevent_click_under_layer);
		createComplimentLayout = (LinearLayout) findViewById(R.id.ll_popup_create_compliment);
		// Comment type selections from this fragment arrive through TipDetailCommentCallback.
		complimentTypeFragment = (ListComplimentTypeFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_list_compliment_type);
		complimentTypeFragment.setSelectionListener(new TipDetailCommentCallback(this));

		postCommentButton = (TextView) findViewById(R.id.tv_button_post_comment);
		cancelPostCommentButton = (TextView) findViewById(R.id.tv_cancel_post_comment);
		listUserPopup = (LinearLayout) findViewById(R.id.ll_popup_list_user);
		titlePopup = (TextView) findViewById(R.id.tv_title_popup);
		optionMenuPopup = (FrameLayout) findViewById(R.id.ll_popup_menu_option);
		popupOptionFragment = (PopupOptionFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_popup_menu);

		// All three overlays start hidden and viewState starts idle.
		hideComplimentPopup();
		hideUserListPopup();
		hideOptionMenu();

		Intent intent = getIntent();
		tipId = intent.getIntExtra("EXTRA_TIP_ID", -1);
		startFromService = intent.getBooleanExtra("EXTRA_START_FROM_SERVICE", false);
		startFromNotification = intent.getBooleanExtra("EXTRA_START_FROM_NOTIFICATION", false);
		friendWriteTotal = intent.getIntExtra("EXTRA_REVIEW_FRIEND_WRITE_TOTAL", 0);

		// Saved state is used only when the intent carried no tip ID; a valid intent extra always
		// takes priority.
		if (tipId == -1 && savedInstanceState != null) {
			tipId = savedInstanceState.getInt("EXTRA_TIP_ID", -1);
			startFromService = savedInstanceState.getBoolean("EXTRA_START_FROM_SERVICE", false);
			startFromNotification = savedInstanceState.getBoolean("EXTRA_START_FROM_NOTIFICATION", false);
			friendWriteTotal = savedInstanceState.getInt("EXTRA_REVIEW_FRIEND_WRITE_TOTAL", 0);
		}

		// The fetch starts before resultIntent and the Facebook share dialog are created;
		// refreshTipInfo and shareToFacebook both need those fields.
		loadTipDetail(tipId);

		resultIntent = new Intent();

		callbackManager = CallbackManager.Factory.create();
		shareDialog = new ShareDialog(this);

		// All three share callbacks are empty, so nothing happens after a share succeeds, is
		// cancelled or fails.
		shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {

			@Override
			public void onSuccess(Sharer.Result result) {
			}

			@Override
			public void onCancel() {
			}

			@Override
			public void onError(FacebookException error) {
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Closes any progress dialog shown through DialogHelper so it does not outlive the visible
		// screen.
		DialogHelper.dismissProgressDialog();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Comments and compliment types need the comment type list. When it is not loaded yet,
		// TipDetailRefreshRunnable is registered to run once it arrives; otherwise both load right
		// away, so each resume refreshes the comments.
		if (CommentTypeManager.getInstance().getCommentTypes() == null) {
			CommentTypeManager.getInstance().setListener(new TipDetailRefreshRunnable(this));
			CommentTypeManager.getInstance().loadCommentTypes(this);
		} else {
			loadComments();
			complimentTypeFragment.loadTypes();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The same keys as the launch extras let onCreate read either source with the same code.
		outState.putInt("EXTRA_TIP_ID", tipId);
		outState.putBoolean("EXTRA_START_FROM_SERVICE", startFromService);
		outState.putBoolean("EXTRA_START_FROM_NOTIFICATION", startFromNotification);
		outState.putInt("EXTRA_REVIEW_FRIEND_WRITE_TOTAL", friendWriteTotal);
	}
}
