/*
 * Shows one user's tip and lets the viewer like it, comment on it, share it and open related
 * users, places and photos. onCreate binds the views and starts the tip fetch, and onResume loads
 * comments and compliment types. The fetched tip is drawn by bindTip, with listener classes
 * calling back into bindTip, showComments and the other public methods. The like counter, the like
 * button and the result intent are all rebuilt from the one shared TipDTO in updateTipInfo, so
 * local changes reach both the screen and the caller. Three popups share one overlay view, and
 * popupState records which one is open so the back key and overlay taps close it.
 */
package ixlanex.gmc.ddau.user;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.facebook.CallbackManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.util.List;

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
import ixlanex.gmc.ddau.loader.ContactUserLoader;
import ixlanex.gmc.ddau.loader.FilteredUserLoader;
import ixlanex.gmc.ddau.place.PlaceDetailActivity;
import ixlanex.gmc.ddau.usercomment.ListCommentFragment;
import ixlanex.gmc.ddau.usercomment.ListComplimentTypeFragment;
import ixlanex.gmc.dto.CommentDTO;
import ixlanex.gmc.dto.DetailCommentDTO;
import ixlanex.gmc.dto.PhotoUserDTO;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.dto.UserLikeDTO;
import ixlanex.gmc.dto.place.TipDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.CommentTypeManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.KeyboardUtils;
import ixlanex.gmc.util.LikeButtonStyler;
import ixlanex.gmc.util.ScreenUtils;
import ixlanex.gmc.util.StatusViewHelper;
import ixlanex.gmc.util.UserAccountHelper;

public class TipOfUserDetailActivity extends TrackedActivity implements
	View.OnClickListener {

    /**
     * Progress dialog shown by deleteTip while the delete request runs.
     */
    ProgressDialog progressDialog;
    /**
     * Created lazily in deleteTip and reused for later deletes, with its listener replaced on each
     * call.
     */
    private PlaceTipActionBus placeTipBus;
    private LinearLayout friendLayout;
    private TextView friendTotalView;
    private TextView friendNameView;
    private ImageView optionIcon;
    private TextView createTimeView;
    private TextView permissionView;
    private TextView tipContentLabel;
    private TextView tipContentText;
    private ImageView tipImageView;
    private TextView likeButton;
    private TextView likeCountView;
    private TextView complimentButton;
    private ImageView placeLogoView;
    private TextView placeNameView;
    private TextView placeAddressView;
    private View overlayView;
    /**
     * Container of the compose popup used for both new and edited comments.
     */
    private LinearLayout composeLayout;
    // compliment
    TextView complimentInput;
    /**
     * Fragment from the layout whose selection listener is attached in onCreate and whose types
     * are loaded in onResume.
     */
    ListComplimentTypeFragment complimentTypeFragment;
    private TextView postCommentButton;
    private TextView cancelCommentButton;
    private LinearLayout userListLayout;
    private TextView popupTitleView;
    /**
     * Created on the first new-comment post, with its result listener attached once at that point.
     */
    public CommentBus commentBus = null;
    /**
     * Created on the first comment edit, with no listener attached in this class.
     */
    public CommentUpdateBus commentUpdateBus = null;
    /**
     * Set only by showComments, and read when editing the comment at selectedCommentIndex.
     */
    private ListCommentFragment commentFragment;
    private CommentDetailBus commentDetailBus;

    private FrameLayout optionMenuLayout;
    private PopupOptionFragment popupOptionFragment;

    // which popup layer is currently shown
    private static final int stateNone = 0;
    private static final int stateComment = 1;
    private static final int stateUserList = 3;
    private static final int stateOptions = 4;

    /**
     * Holds one of the state constants, and is reset to stateNone by every hide method.
     */
    private int popupState;
    /**
     * Minus one means the compose popup posts a new comment, and any other value is an index into
     * commentFragment's comment list to edit.
     */
    public int selectedCommentIndex;

    /**
     * Passed to the comment loader and to each new comment fragment, so reloads keep the same
     * order.
     */
    private int sortOrder = 4;
    /**
     * Style ID stamped on every comment posted or edited from the compose popup.
     */
    public int styleId = 1;

    // Share dialog
    private static final int shareOptionFacebook = 0;
    private static final int shareOptionDdau = 1;
    private static final int shareOptionCopy = 2;

    /**
     * Read from the launching intent, or from saved state when the extra is missing, with minus
     * one meaning neither had it.
     */
    int tipId;
    int friendWriteTotal;
    /**
     * Shared tip model, assigned from outside this class before bindTip runs, and mutated in place
     * by the like toggle.
     */
    TipDTO tip;
    private LikeManager likeManager;

    private CallbackManager callbackManager;
    private ShareDialog shareDialog;

    /**
     * Sends the delete request for the given tip and blocks the screen with a progress dialog. The
     * close listener receives the outcome.
     */
    public final void deleteTip(int tipId) {
	if (placeTipBus == null)
	    placeTipBus = new PlaceTipActionBus(this);
	placeTipBus.setListener(new TipDetailCloseListener(this));
	progressDialog = ProgressDialog.show(this, "", getResources().getString(
		R.string.str_deleting), true);
	String secureKey = AppManager.getOrCreate(
		getApplicationContext()).getSecureKey();
	placeTipBus.submitPlaceTipAction(tipId, secureKey);
    }

    private TipDetailBus tipDetailBus;

    /**
     * Fetches the tip for the given ID, passing the signed-in user's ID and the secure key. The
     * result goes to a TipSavedListener, and the fetch runs again after a request-code 5 result.
     */
    private void loadTipDetail(int id) {
	if (tipDetailBus == null) {
	    tipDetailBus = new TipDetailBus(this);
	}
	tipDetailBus.setListener(new TipSavedListener(this));
	int useId = UserAccountHelper.getInstance(getApplicationContext()).userId;
	String securityKey = AppManager.getOrCreate(getApplicationContext())
		.getSecureKey();
	tipDetailBus.fetchTipDetail(id, useId, securityKey);
    }

    Intent resultIntent;

    private ListUserFragment userListFragment;

    /**
     * Fills every tip view from the tip field, which must be non-null. Example: a friend write
     * total of 3 shows the friend row with the count text and the author's name, and 0 hides the
     * row.
     */
    public final void bindTip() {
        tipContentLabel.setText(tip.getUserBasicInfo().getName());
	if (tip.getFriendWriteTotal() > 0) {
	    friendLayout.setVisibility(View.VISIBLE);
	    this.friendTotalView.setText(tip.getFriendWriteTotal()
		    + " b\u1ea1n");
	    this.friendNameView.setText(tip.getUserBasicInfo().getName());
	} else
	    friendLayout.setVisibility(View.GONE);
	
	// INVISIBLE rather than GONE keeps the icon's space in the layout for other viewers' tips, so
	// the header does not shift.
	if (tip.getUserID() != UserAccountHelper.getInstance(TipOfUserDetailActivity.this).userId)
	    optionIcon.setVisibility(View.INVISIBLE);
	else
	    optionIcon.setVisibility(View.VISIBLE);
	createTimeView.setText(FormatUtils.timeAgo(tip.getCreateDate()));
	StatusViewHelper.applyStatusForUser(
		permissionView,
		tip.getApproveStateID(),
		tip.getUserID(),
		TipOfUserDetailActivity.this);
	// The image view is shown only when a photo link is present, which also guards the image click
	// handler from a null photo.
	if (tip.getPhoto() != null
		&& tip.getPhoto().getMyImageLink().length() > 0) {
	    tipImageView.setVisibility(View.VISIBLE);
	    ImageLoader.getInstance().displayImage(
		    tip.getPhoto().getMyImageLink(),
		    tipImageView,
		    ImageLoaderConfig.squareOptions);
	} else
	    tipImageView.setVisibility(View.GONE);
	tipContentText.setText(tip.getText());
	updateTipInfo();
	final PlaceBasicDTO place = tip.getPlaceBasicInfo();
	if (place != null) {
	    ImageLoader.getInstance().displayImage(
		    place.getPlacePhoto(),
		    placeLogoView,
		    ImageLoaderConfig.squareOptions);
	    placeNameView.setText(place.getName());
	    placeAddressView.setText(place.getFullAddress());
	}
    }

    /**
     * Refreshes the like views and then publishes the current tip as the activity result, so the
     * caller gets the updated tip on return. Requires resultIntent, which onCreate assigns.
     */
    private void updateTipInfo() {
	// Example: 5 likes shows "5" followed by the people-like-this string, and 0 hides the counter.
	if (tip.getTotalLike() > 0) {
	    likeCountView.setVisibility(View.VISIBLE);
	    likeCountView.setText(tip.getTotalLike() + " "
		    + getResources().getString(R.string.str_people_like_this));
	} else {
	    likeCountView.setVisibility(View.GONE);
	}
	// A null user-like means this viewer never acted on the tip, so the plain icon is set.
	// Otherwise the styler gets 0 for a liked state and 1 for not liked.
	if (tip.getUserLike() != null) {
	    if (tip.getUserLike().getFunny()) {
		LikeButtonStyler.styleLikeButton(likeButton,
			0, getResources());
	    } else {
		LikeButtonStyler.styleLikeButton(likeButton,
			1, getResources());
	    }
	} else
	    likeButton.setCompoundDrawablesWithIntrinsicBounds(
		    R.drawable.icon_like,
		    0,
		    0,
		    0);
	resultIntent.putExtra(
		"EXTRA_ACTION_RESULT_CODE",
		3);
	resultIntent.putExtra(
		"EXTRA_TIP_INFO",
		tip);
	setResult(RESULT_OK, resultIntent);
    }

    /**
     * Reuses the single comment bus and points its listener at TipCommentsLoadedListener, which
     * receives the result.
     */
    final void loadComments() {
	getCommentDetailBus().setListener(new TipCommentsLoadedListener(this));
	getCommentDetailBus().loadCommentDetail(0, this.sortOrder, tipId,
		6,
		AppManager.getInstance().getSecureKey());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.tip_detail_of_users_activity);

	// Later code calls AppManager.getInstance() without a null check, so shared singletons are set
	// up here whenever it returns null.
	if (AppManager.getInstance() == null) {
	    ScreenUtils.initScreenSize(this);
	    ChecksumCalculator.getInstance().computeValue(this);
	    AppManager.getOrCreate(getApplicationContext());
	    ImageLoaderConfig.getInstance(getApplicationContext());
	}
	backButton = findViewById(R.id.v_button_back);
	optionButton = findViewById(R.id.v_button_option);
	tipContentLabel = (TextView) findViewById(R.id.tv_user_name);
	friendLayout = (LinearLayout) findViewById(R.id.ll_total_friend_with_action);
	friendTotalView = (TextView) findViewById(R.id.tv_total_friend_with_action);
	friendNameView = (TextView) findViewById(R.id.tv_name_user_action);
	optionIcon = (ImageView) findViewById(R.id.iv_button_option);
	createTimeView = (TextView) findViewById(R.id.tv_time_create);
	permissionView = (TextView) findViewById(R.id.tv_permission);
	tipContentText = (TextView) findViewById(R.id.tv_tip_content);
	tipImageView = (ImageView) findViewById(R.id.iv_tip_image);
	tipImageView.setVisibility(View.GONE);
	shareFacebookButton = (TextView) findViewById(R.id.v_button_share_facebook);
	likeButton = (TextView) findViewById(R.id.tv_like);
	likeCountView = (TextView) findViewById(R.id.tv_count_user_like);
	complimentButton = (TextView) findViewById(R.id.tv_compliment);
	placeLogoView = (ImageView) findViewById(R.id.iv_place_logo);
	placeNameView = (TextView) findViewById(R.id.tv_place_name);
	placeAddressView = (TextView) findViewById(R.id.tv_place_address);
	overlayView = findViewById(R.id.v_prevent_click_under_layer);
	composeLayout = (LinearLayout) findViewById(R.id.ll_popup_create_compliment);
	// The compliment fragment is looked up before the hide calls and intent reading, so its
	// listener is in place before onResume uses it.
	complimentTypeFragment = (ListComplimentTypeFragment) getSupportFragmentManager()
		.findFragmentById(R.id.fragment_list_compliment_type);
	complimentTypeFragment.setSelectionListener(new TipCommentCountListener(this));
	postCommentButton = (TextView) findViewById(R.id.tv_button_post_comment);
	cancelCommentButton = (TextView) findViewById(R.id.tv_cancel_post_comment);
	userListLayout = (LinearLayout) findViewById(R.id.ll_popup_list_user);
	popupTitleView = (TextView) findViewById(R.id.tv_title_popup);

	optionMenuLayout = (FrameLayout) findViewById(R.id.ll_popup_menu_option);
	popupOptionFragment = (PopupOptionFragment) getSupportFragmentManager()
		.findFragmentById(R.id.fragment_popup_menu);

	// Starts with all popups and the overlay hidden and popupState at stateNone.
	hideComposePopup();
	hideUserListPopup();
	hideOptionPopup();

	Intent intent = getIntent();
	tipId = intent.getIntExtra("EXTRA_TIP_ID", -1);
	friendWriteTotal = intent.getIntExtra("EXTRA_REVIEW_FRIEND_WRITE_TOTAL",
		0);
	// The saved-state fallback is used only when the intent had no tip ID, and onSaveInstanceState
	// writes both values under the same keys.
	if (tipId == -1 && savedInstanceState != null) {
	    tipId = savedInstanceState.getInt("EXTRA_TIP_ID", -1);
	    friendWriteTotal = savedInstanceState.getInt(
		    "EXTRA_REVIEW_FRIEND_WRITE_TOTAL", 0);
	}
	backButton.setOnClickListener(this);
	optionButton.setOnClickListener(this);
	tipImageView.setOnClickListener(this);
	friendTotalView.setOnClickListener(this);
	friendNameView.setOnClickListener(this);
	shareFacebookButton.setOnClickListener(this);
	optionIcon.setOnClickListener(this);
	likeButton.setOnClickListener(this);
	complimentButton.setOnClickListener(this);
	likeCountView.setOnClickListener(this);
	placeLogoView.setOnClickListener(this);
	placeNameView.setOnClickListener(this);
	postCommentButton.setOnClickListener(this);
	cancelCommentButton.setOnClickListener(this);
	overlayView.setOnClickListener(this);

	popupOptionFragment.setListener(new TipCommentPageListener(this));
	loadTipDetail(tipId);
	// Created here, so it exists before updateTipInfo writes the result extras into it.
	resultIntent = new Intent();

	// Facebook
	this.callbackManager = CallbackManager.Factory.create();
	this.shareDialog = new ShareDialog(this);
	this.shareDialog.registerCallback(this.callbackManager,
		new FacebookShareCallback(this));
    }

    @Override
    public void onDestroy() {
	super.onDestroy();
    }

    @Override
    public void onPause() {
	super.onPause();
	// Dismisses the helper's progress dialog so none stays attached to a paused window.
	DialogHelper.dismissProgressDialog();
    }

    @Override
    protected void onResume() {
	super.onResume();

	// Without cached comment types, the types are loaded first and the follow-up is left to
	// TipRefreshListener. Otherwise comments and compliment types load at once on every resume.
	if (CommentTypeManager.getInstance().getCommentTypes() == null) {
	    CommentTypeManager.getInstance()
		    .setListener(new TipRefreshListener(this));
	    CommentTypeManager.getInstance().loadCommentTypes(this);
	} else {
	    loadComments();
	    complimentTypeFragment.loadTypes();
	}
    }

    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.v_button_back:
	    onBackPressed();
	    break;
	case R.id.iv_button_option:
	    // Index 1 of getLocationOnScreen is the icon's vertical screen position, which places the
	    // option menu. isReport is true only when this viewer's like record has its spam flag set.
	    if (checkLogin()) {
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		float y = location[1];
		int idUserAction = tipId;
		PlaceBasicDTO d = tip.getPlaceBasicInfo();
		int userId = tip.getUserBasicInfo().getID();
		boolean isReport = tip.getUserLike() != null && tip.getUserLike().getSpam();
		showOptionPopup(y, idUserAction, 6, d, userId, isReport);
	    }
	    break;
	case R.id.tv_total_friend_with_action:
	    int userId = tip.getUserBasicInfo().getID();
	    showUserListPopup(userId);
	    
	    break;
	case R.id.tv_name_user_action:
	    openUserDetail(tip.getUserBasicInfo().getID());
	    break;
	// Wraps the single tip photo in a one-element array and passes it with count 1 and start index
	// 0 to the slider.
	case R.id.iv_tip_image:
	    Intent intern = new Intent(getApplicationContext(), ImageSliderActivity.class);
	    PhotoUserDTO[] photoUserArray = new PhotoUserDTO[1];

	    photoUserArray[0] = new PhotoUserDTO(tip.getPhoto().getID(), tip.getPhoto().getUserID(), tip
		.getUserBasicInfo().getName(), tip.getPhoto().getCreateDate(),
		tip.getText(), tip.getPhoto().getAlbumID(), tip.getPhoto()
		.getName(), tip.getPhoto().getMyImageLink(), tip.getPhoto()
		.getMyImageLink(), tip.getUserLike() == null ? null : tip
		.getUserLike(),
		tip.getUserBasicInfo() == null ? null : tip.getUserBasicInfo(),
		false, Boolean.valueOf(true), tip.getPhoto().getTotalHelpful(), tip.getPhoto().getTotalLike(), tip.getPhoto().getTotalView(), tip.getPlaceBasicInfo() == null ? 0 : tip.getPlaceBasicInfo().getID(), tip.getPlaceBasicInfo() == null ? "" : tip.getPlaceBasicInfo().getName());

	    intern.putExtra("photoUser0", photoUserArray[0]);
	    intern.putExtra("numObject", photoUserArray.length);
	    intern.putExtra("index", 0);
	    // Starting an activity from the application context, not an activity, requires
	    // FLAG_ACTIVITY_NEW_TASK.
	    intern.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    getApplicationContext().startActivity(intern);
	    break;
	case R.id.v_button_share_facebook:
	    if (checkLogin()) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		String message = getResources().getString(R.string.str_share_via)
			+ ":";
		builder.setTitle(message);
		builder.setItems(this.shareOptions, new TipOptionsClickListener(this));
		builder.show();
	    }
	    break;
	case R.id.tv_like:
	    if (checkLogin()) {
		if (!UserAccountHelper.getInstance(getApplicationContext())
			.isLoggedIn()) {
		    DialogHelper.showAlert(
			    TipOfUserDetailActivity.this, getResources()
				    .getString(R.string.str_warning));
		    break;
		}
		// Toggles the like locally before sending it. Example: total 7 and not liked becomes liked
		// with total 8, and a second tap returns to 7. The views are redrawn from this local
		// state.
		if (tip.getUserLike() == null) {
			tip.setUserLike(new UserLikeDTO());
		}
		tip.getUserLike().setFunny(!tip.getUserLike().getFunny());
		if (tip.getUserLike().getFunny())
		    tip.setTotalLike(tip.getTotalLike() + 1);
		else
		    tip.setTotalLike(tip.getTotalLike() - 1);
		tip.getUserLike().setUserID(
			UserAccountHelper.getInstance(getApplicationContext())
				.userId);
		tip.getUserLike().setCreateDate(null);
		tip.getUserLike().setObjectID(this.tipId);
		tip.getUserLike().setObjectTypeID(
			6);
		getLikeManager().setListener(
			new TipActionResultCallback(this));
		getLikeManager().sendLike(tip.getUserLike(),
			AppManager.getInstance().getSecureKey());
		updateTipInfo();
	    }
	    break;
	case R.id.tv_count_user_like:
	    int nameActionTip = tipId;
	    showCommentListPopup("Funny", nameActionTip);
	    break;
	case R.id.tv_compliment:
	    if (checkLogin()) {
		// Minus one makes the compose popup start empty and post a new comment rather than edit
		// one.
		selectedCommentIndex = -1;
		showComposePopup();
	    }
	    break;
	case R.id.iv_place_logo:
	    int placeId = tip.getPlaceBasicInfo().getID();
	    openPlaceDetail(placeId);
	    break;
	case R.id.tv_place_name:
	    openPlaceDetail(tip.getPlaceBasicInfo().getID());
	    break;
	case R.id.v_prevent_click_under_layer:
	    hidePopup();
	    break;
	case R.id.tv_cancel_post_comment:
	    hideComposePopup();
	    break;
	case R.id.tv_button_post_comment:
	    if (checkLogin()) {
		if (selectedCommentIndex == -1) {
		    KeyboardUtils.hideKeyboard(this);
		    int style = styleId;
		    String content = ((TextView) findViewById(R.id.tv_input_compliment))
			    .getText().toString();
		    // Length is checked on the trimmed text, but the untrimmed text is saved. Blank input
		    // shows a prompt, 1 to 1024 characters are posted, and longer input, such as 1500
		    // characters, shows the range message.
		    if (content.trim().length() == 0) {
			DialogHelper.showMessageDialog(this, "",
				getResources().getString(
					R.string.str_please_enter_your_comment));
			break;
		    } else if (content.trim().length() > 0
			    && content.trim().length() <= 1024) {
			// The bus and its listener are created once and reused by later posts.
			if (commentBus == null) {
			    commentBus = new CommentBus(this);
			    commentBus
				    .setListener(new TipDoResultListener(this));
			}
			CommentDTO comment = new CommentDTO();
			comment.setContent(content);

			comment.setUserID(UserAccountHelper.getInstance(
				getApplicationContext()).userId);
			comment.setObjectTypeID(6);
			comment.setObjectID(tip.getID());
			comment.setPlatformID(CommentTypeManager.hardLevel);
			comment.setStyleID(style);
			commentBus.saveComment(comment, AppManager
				.getInstance().getSecureKey());
			hideComposePopup();
			break;
		    } else {
			DialogHelper
				.showMessageDialog(
					this,
					"",
					"Bình luận từ 1 đến 1024 kí tự."
						);
			break;
		    }
		} else {
		    KeyboardUtils.hideKeyboard(this);
		    int style = styleId;
		    String content = ((complimentInput = (TextView) findViewById(R.id.tv_input_compliment)))
			    .getText().toString();
		    if (commentUpdateBus == null)
			commentUpdateBus = new CommentUpdateBus(this);
		    CommentDTO comment = (commentFragment
			    .getComments().get(selectedCommentIndex)).getCommentInfo();
		    comment.setContent(content);
		    comment.setStyleID(style);
		    commentUpdateBus.updateComment(comment, AppManager
			    .getInstance().getSecureKey());
		    hideComposePopup();
		    commentFragment.refreshAdapter();
		}
	    }
	    break;
	}
    }

    /**
     * Returns true for a signed-in user. Otherwise it shows the sign-in alert and returns false,
     * so callers skip the action.
     */
    private boolean checkLogin() {
	if (!UserAccountHelper.getInstance(getApplicationContext())
		.isLoggedIn()) {
	    DialogHelper.showAlert(this, getResources()
		    .getString(R.string.str_you_need_logging_in_to_use_this_function));
	    return false;
	} else
	    return true;
    }

    public final void openUserDetail(int userId) {
	Intent intent = new Intent(this, UserDetailActivity.class);
	intent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, userId);
	startActivity(intent);
    }

    private void openPlaceDetail(int placeId) {
	Intent intent = new Intent(getApplicationContext(), PlaceDetailActivity.class);
	intent.putExtra("EXTRA_PLACE_ID", placeId);
	startActivity(intent);
    }

    /**
     * Creates the comment detail bus on first use, so every load shares one instance.
     */
    private CommentDetailBus getCommentDetailBus() {
	if (commentDetailBus == null)
	    commentDetailBus = new CommentDetailBus(this);
	return commentDetailBus;
    }

    /**
     * Clears the input and then, when editing, fills it with the selected comment's current text.
     */
    public final void showComposePopup() {
	overlayView.setVisibility(View.VISIBLE);
	composeLayout.setVisibility(View.VISIBLE);
	complimentInput = (TextView) findViewById(R.id.tv_input_compliment);
	complimentInput.setText("");
	popupState = stateComment;
	if (selectedCommentIndex != -1)
	    complimentInput.setText((commentFragment.getComments().get(
		    selectedCommentIndex)).getCommentInfo().getContent());
    }

    private void hideComposePopup() {
	overlayView.setVisibility(View.GONE);
	composeLayout.setVisibility(View.GONE);
	popupState = stateNone;
    }

    /**
     * Reuses the list-user fragment with a FilteredUserLoader for this user and the tip's place,
     * then resets paging to 10. The tip must have place info, or reading its ID fails.
     */
    private void showUserListPopup(int userId) {
	userListLayout.setVisibility(View.VISIBLE);
	overlayView.setVisibility(View.VISIBLE);
	((TextView) userListLayout.findViewById(R.id.tv_title_popup))
		.setText(getResources().getString(R.string.str_tips));
	userListFragment = (ListUserFragment) getSupportFragmentManager()
		.findFragmentById(R.id.fragment_listuser);
	if (userListFragment != null) {
	    userListFragment.showEmptyState();
	    userListFragment.presenter = new FilteredUserLoader(userListFragment, userId,
		    tip.getPlaceBasicInfo().getID(), 6, true);
	    userListFragment
		    .updatePaging(10, Boolean.valueOf(true));
	}
	popupState = stateUserList;
    }

    /**
     * Same popup as the user list, but filled by a ContactUserLoader for the given action style
     * and object, titled with that action's label.
     */
    private void showCommentListPopup(String style, int objectId) {
	userListLayout.setVisibility(View.VISIBLE);
	overlayView.setVisibility(View.VISIBLE);
	((TextView) userListLayout.findViewById(R.id.tv_title_popup))
		.setText(this.getResources().getString(R.string.str_list)
		+ " " + CommentTypeManager.getActionLabel(style));
	userListFragment = (ListUserFragment) getSupportFragmentManager()
		.findFragmentById(R.id.fragment_listuser);
	if (userListFragment != null) {
	    userListFragment.showEmptyState();
	    userListFragment.presenter = new ContactUserLoader(
		    userListFragment, objectId,
		    6, style);
	    userListFragment
		    .updatePaging(10, Boolean.valueOf(true));
	}
	popupState = stateUserList;

    }

    private void hideUserListPopup() {
	userListLayout.setVisibility(View.GONE);
	overlayView.setVisibility(View.GONE);
	popupState = stateNone;
    }

    /**
     * Shows the option menu at the given screen height, with the overlay behind it to catch taps
     * outside.
     */
    private void showOptionPopup(float y, int idUserAction, int objectTypeId,
	    PlaceBasicDTO placeBasic, int userActionId, boolean isReport) {
	optionMenuLayout.setVisibility(View.VISIBLE);
	overlayView.setVisibility(View.VISIBLE);
	popupState = stateOptions;
	popupOptionFragment.showAt(optionMenuLayout, (int) y, idUserAction,
		objectTypeId, placeBasic, userActionId, isReport);
    }

    public final void hideOptionPopup() {
	optionMenuLayout.setVisibility(View.GONE);
	overlayView.setVisibility(View.GONE);
	popupState = stateNone;
    }

    /**
     * Closes whichever popup popupState names, and does nothing at stateNone.
     */
    private void hidePopup() {
	switch (popupState) {
	case stateComment:
	    hideComposePopup();
	    break;
	case stateOptions:
	    hideOptionPopup();
	    break;
	case stateUserList:
	    hideUserListPopup();
	    break;
	}
    }

    @Override
    public void onBackPressed() {
	if (popupState == stateNone)
	    super.onBackPressed();
	else
	    hidePopup();
    }

    /**
     * Strips the "&version=2" text from the link before sharing, so "a?id=5&version=2" becomes
     * "a?id=5". Shows a toast when the share dialog cannot display link content.
     */
    public final void shareOnFacebook(String uri) {
	if (ShareDialog.canShow(ShareLinkContent.class)) {
	    ShareLinkContent content = (new ShareLinkContent.Builder())
		    .setContentTitle("DDAU")
		    .setContentDescription("")
		    .setContentUrl(
			    Uri.parse(uri.replace("&version=2", "")))
		    .build();
	    this.shareDialog.show(content);
	} else {
	    Toast.makeText(
		    getApplicationContext(),
		    getResources()
			    .getString(
				    R.string.str_please_install_facebook_app_from_google_play_to_share_this_via_facebook),
		    Toast.LENGTH_LONG).show();
	}
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// Reloads the tip only for request code 5 with an OK result, and ignores other results.
	if (requestCode == 5
		&& resultCode == RESULT_OK) {
	    loadTipDetail(tipId);
	}
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
	super.onSaveInstanceState(outState);
	outState.putInt("EXTRA_TIP_ID", tipId);
	outState.putInt(
		"EXTRA_REVIEW_FRIEND_WRITE_TOTAL",
		friendWriteTotal);
    }

    /**
     * Builds a new comment fragment on each call and replaces the previous one in the container.
     * Example: 6 comments of 20 total enables the load-more footer, and 20 of 20 does not.
     */
    public final void showComments(List<DetailCommentDTO> comments, int total) {
	commentFragment = ListCommentFragment.newInstance();
	if (comments.size() < total)
	    commentFragment.enableFooter();
	commentFragment.setSortOrder(sortOrder);
	commentFragment.setTotal(total);
	commentFragment.setObjectId(tipId);
	commentFragment.setObjectType(6);
	commentFragment.setComments(comments);
	FragmentManager fm = getSupportFragmentManager();
	FragmentTransaction ft = fm.beginTransaction();
	ft.replace(R.id.lv_list_comment_tip, commentFragment);
	ft.commit();
	commentFragment
		.setCommentListener(new TipCommentSelectListener(this));
	commentFragment
		.setCommentEditListener(new TipCommentCountUpdateListener(this));
    }

    // Share dialog
    CharSequence shareOptions[] = new CharSequence[] { "Facebook", "DDAU",
	    "Copy link" };
    private View backButton;
    private View optionButton;
    private TextView shareFacebookButton;

    /**
     * Creates the like manager on first use, and later likes reuse it with a fresh listener each
     * time.
     */
    private LikeManager getLikeManager() {
	if (likeManager == null)
	    likeManager = new LikeManager(this);
	return likeManager;
    }
}
