/*
 * Shows one talk with its author, a page of comments, a comment box and an option menu that only
 * the talk's author can open. onCreate requests the talk detail through TalkDetailLoader, and
 * onResume requests the first comment page through CommentDetailBus. Results go to callback
 * objects built with this activity, and bindTalk, showComments, setupListeners and dismissProgress
 * are non-private and expect talk or the views to be ready when called. The integer state records
 * whether the option popup is open, and back presses and taps on the cover layer close it first.
 * An edit made in another screen returns through onActivityResult and is passed on to this
 * activity's caller via resultIntent.
 */
package ixlanex.gmc.ddau.talk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ixlanex.gmc.adapter2.ChecksumCalculator;
import ixlanex.gmc.bus.fetch.CommentDetailBus;
import ixlanex.gmc.bus.talk.DoResultLoader;
import ixlanex.gmc.bus.talk.TalkDetailLoader;
import ixlanex.gmc.bus.request2.CommentBus;
import ixlanex.gmc.ddau.PopupOptionFragment;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.ddau.home.HomeActivity;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.ddau.usercomment.ListCommentFragment;
import ixlanex.gmc.dto.CommentDTO;
import ixlanex.gmc.dto.DDAUProvinceDTO;
import ixlanex.gmc.dto.DetailCommentDTO;
import ixlanex.gmc.dto.TalkCategoryDTO;
import ixlanex.gmc.dto.TalkDTO;
import ixlanex.gmc.dto.TalkDetailDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.CommentTypeManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.KeyboardUtils;
import ixlanex.gmc.util.ScreenUtils;
import ixlanex.gmc.util.UserAccountHelper;

public class TalkDetailActivity extends TrackedActivity implements View.OnClickListener {

    /**
     * Only these two values are ever stored in state, and they are compared for equality, never
     * ordered.
     */
    private final int idleState = 0;
    private final int popupMenuState = 2;

    /**
     * Set to popupMenuState when the option popup opens and back to idleState in hidePopupMenu;
     * onBackPressed reads it to choose between closing the popup and leaving.
     */
    private int state;

    private View backButton;
    private ImageView optionButton;
    private View optionButtonContainer;

    private TextView headerTitle;
    private TextView createTimeText;
    private TextView topicText;
    /**
     * These two views are package-visible, unlike most views here, so other classes in this
     * package can reach them.
     */
    TextView commentCountText;
    TextView lastUserNameText;
    private TextView lastUserCommentText;
    private ImageView avatarImage;
    private TextView userNameText;
    private TextView friendTotalText;
    private TextView reviewTotalText;
    private TextView tipTotalText;
    private TextView postButton;
    private EditText commentInput;
    private ImageView userAvatarImage;

    private View preventClickLayer;
    private FrameLayout popupMenuContainer;
    private PopupOptionFragment popupOptionFragment;

    private ProgressDialog progressDialog;

    /**
     * True when the launch intent carries EXTRA_START_FROM_SERVICE; it selects the singleton setup
     * in onCreate and the HomeActivity route in onBackPressed.
     */
    private boolean startedFromService;
    /**
     * Result handed to the caller through setResult; onActivityResult fills it after an edit.
     */
    Intent resultIntent;

    private TalkDetailLoader talkDetailService;
    private DoResultLoader deleteService;
    /**
     * Created lazily on the first valid post and then reused, so its listener is attached only
     * once.
     */
    public CommentBus commentPostService;
    private CommentDetailBus commentListService;

    /**
     * Number of comments requested per page; the same value is also passed to the list fragment's
     * setSortOrder.
     */
    private int pageSize = 4;
    private ListCommentFragment commentListFragment;

    /**
     * talkId comes from the intent and is -1 when the extra is absent. talk must be set before
     * bindTalk or any click handler that reads it runs.
     */
    int talkId;
    List<DDAUProvinceDTO> provinces;
    List<TalkCategoryDTO> talkCategories;
    TalkDetailDTO talkDetail;
    TalkDTO talk;
    private LinearLayout createCommentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.talk_detail_activity);
        startedFromService = getIntent().getBooleanExtra(
                "EXTRA_START_FROM_SERVICE", false);

        // When the launch is flagged as coming from a service and no AppManager instance exists
        // yet, screen size, the checksum value, AppManager and the image loader are set up here.
        // This happens before loadTalkDetail below reads AppManager's secure key.
        if (startedFromService && AppManager.getInstance() == null) {
            ScreenUtils.initScreenSize(this);
            ChecksumCalculator calc = ChecksumCalculator.getInstance();
            calc.computeValue(this);
            AppManager.getOrCreate(getApplicationContext());
            ImageLoaderConfig.getInstance(getApplicationContext());
        }

        Intent intent = getIntent();
        // Unchecked casts of serialized extras; each list stays null when its extra is missing.
        provinces = (List<DDAUProvinceDTO>) intent
                .getSerializableExtra("EXTRA_LIST_PROVINCE");
        talkCategories = (List<TalkCategoryDTO>) intent
                .getSerializableExtra("EXTRA_LIST_TALK_CATEGORY");

        // The value is used unchanged as the detail request ID and as the comment object ID, even
        // when it is -1.
        talkId = intent.getIntExtra("EXTRA_TALK_ID", -1);

        backButton = findViewById(R.id.v_button_back);
        headerTitle = (TextView) findViewById(R.id.tv_title_header);
        optionButtonContainer = findViewById(R.id.v_button_option);
        optionButton = (ImageView) findViewById(R.id.iv_button_option);
        createTimeText = (TextView) findViewById(R.id.tv_time_create);
        topicText = (TextView) findViewById(R.id.tv_talk_topic);
        commentCountText = (TextView) findViewById(R.id.tv_count_comment);
        lastUserNameText = (TextView) findViewById(R.id.tv_name_last_user_comment);
        lastUserCommentText = (TextView) findViewById(R.id.tv_last_user_comment);
        avatarImage = (ImageView) findViewById(R.id.iv_avatar);
        userNameText = (TextView) findViewById(R.id.tv_username);
        friendTotalText = (TextView) findViewById(R.id.tv_total_friend);
        reviewTotalText = (TextView) findViewById(R.id.tv_total_review);
        tipTotalText = (TextView) findViewById(R.id.tv_total_tip);
        postButton = (TextView) findViewById(R.id.tv_button_post);
        commentInput = (EditText) findViewById(R.id.et_input_review);
        userAvatarImage = (ImageView) findViewById(R.id.iv_user_avatar);

        createCommentLayout = (LinearLayout) findViewById(R.id.ll_create_comment);
        // The comment box is shown only for a user ID other than -1. The post button applies the
        // same test before it shows the login-required alert.
        if (UserAccountHelper.getInstance(getApplicationContext()).userId == -1)
            createCommentLayout.setVisibility(View.GONE);
        else
            createCommentLayout.setVisibility(View.VISIBLE);

        preventClickLayer = findViewById(R.id.v_prevent_click_under_layer);
        popupMenuContainer = (FrameLayout) findViewById(R.id.ll_popup_menu_option);
        popupOptionFragment = (PopupOptionFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_popup_menu);

        if (talkDetailService == null) {
            talkDetailService = new TalkDetailLoader(this);
        }
        // The loader is kept in a field, but its listener is replaced with a fresh
        // TalkDetailLoadCallback bound to this activity.
        talkDetailService.setListener(new TalkDetailLoadCallback(this));
        talkDetailService.loadTalkDetail(talkId, AppManager.getOrCreate(
                getApplicationContext()).getSecureKey());

        resultIntent = new Intent();

        // The screen starts with the popup menu and cover layer hidden and state at idleState.
        hidePopupMenu();

    }

    /**
     * Asks CommentDetailBus for pageSize (4) comments for talkId, under object type 13 as
     * showComments and the post button also use. It runs from onResume, so the list is fetched
     * again each time the activity returns to the foreground, and each call installs a new
     * CommentListCallback.
     */
    final void loadComments() {
        if (commentListService == null) {
            commentListService = new CommentDetailBus(
                    this);
        }
        commentListService.setListener(new CommentListCallback(this));
        // getInstance is used here instead of getOrCreate, so AppManager must already exist;
        // onCreate calls getOrCreate before onResume runs.
        commentListService.loadCommentDetail(0, pageSize, talkId, 13, AppManager.getInstance().getSecureKey());

    }

    /**
     * Closes the option popup whatever the current state; with nothing open it just re-hides the
     * hidden views and resets state.
     */
    private void dismissPopup() {
        switch (state) {
            case popupMenuState:
                hidePopupMenu();
                break;
            default:
                hidePopupMenu();

        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pausing closes the popup and any progress dialog, so neither is still showing when the
        // screen returns.
        dismissPopup();

        dismissProgress();
    }

    /**
     * Does nothing when no dialog was ever shown or when it is already closed.
     */
    final void dismissProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadComments();
    }

    /**
     * Wires each clickable view to onClick and the popup fragment to TalkDetailMenuListener.
     * onCreate does not call this, so taps do nothing until it runs. The option container is made
     * INVISIBLE here, while bindTalk sets the option button's own visibility.
     */
    public final void setupListeners() {
        backButton.setOnClickListener(this);
        optionButtonContainer.setOnClickListener(this);
        optionButtonContainer.setVisibility(View.INVISIBLE);
        optionButton.setOnClickListener(this);
        lastUserNameText.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        userNameText.setOnClickListener(this);
        postButton.setOnClickListener(this);
        preventClickLayer.setOnClickListener(this);
        popupOptionFragment
                .setListener(new TalkDetailMenuListener(this));

    }

    /**
     * Opens UserDetailActivity for the given user ID, passed under EXTRA_USER_PROFILE_ID_KEY.
     */
    public final void openUserDetail(int userId) {
        Intent intent = new Intent(TalkDetailActivity.this,
                UserDetailActivity.class);
        intent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, userId);
        startActivity(intent);
    }

    /**
     * Builds a new ListCommentFragment for every result and replaces whatever sits in the comment
     * container. The footer is enabled only when fewer comments arrived than the total: 4 received
     * out of 10 shows it, 3 out of 3 does not.
     */
    public final void showComments(List<DetailCommentDTO> comments, int total) {
        commentListFragment = new ListCommentFragment();
        if (comments.size() < total) {
            commentListFragment.enableFooter();
        }
        commentListFragment.setSortOrder(pageSize);
        commentListFragment.setTotal(total);
        commentListFragment.setObjectId(talkId);
        commentListFragment.setObjectType(13);
        commentListFragment.setComments(comments);

        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.replace(R.id.fragment_list_comment_talk, commentListFragment);
        transaction.commit();

        // The delete listener is set on the new fragment after commit. Commit is asynchronous, so
        // the fragment may not be attached yet when this runs.
        commentListFragment
                .setCommentListener(new CommentDeleteCallback(this));

    }

    /**
     * Fills the views from talk, which must be non-null, and runs again after an edit returns. The
     * last-commenter name and text are made INVISIBLE, keeping their space, when
     * getLastUserComment is empty. The option button is visible only when the talk's user ID
     * equals the current user ID.
     */
    public final void bindTalk() {
        headerTitle.setText(getResources().getString(
                R.string.str_detailed_talk));

        createTimeText.setText(FormatUtils.timeAgo(talk.getCreateDate()));
        topicText.setText(talk.getContent());
        commentCountText.setText(String.valueOf(talk.getTotalComment()));
        if (talk.getLastUserComment().length() == 0) {
            lastUserNameText.setVisibility(View.INVISIBLE);
            lastUserCommentText.setVisibility(View.INVISIBLE);
        } else {
            lastUserNameText.setText(talk.getLastUserComment());
            lastUserNameText.setVisibility(View.VISIBLE);
            lastUserCommentText.setVisibility(View.VISIBLE);
        }

        if (talk.getUserID() != UserAccountHelper
                .getInstance(getApplicationContext()).userId) {
            optionButton.setVisibility(View.INVISIBLE);
        } else
            optionButton.setVisibility(View.VISIBLE);

        // Author details are bound only when the talk carries a creator; otherwise these views
        // keep their previous contents.
        if (talk.getUserCreateTalk() != null) {
            ImageLoader.getInstance().displayImage(talk.getUserCreateTalk().getUserAvatar(),
                    avatarImage,
                    ImageLoaderConfig.circleCorner300FallbackOptions);
            userNameText.setText(talk.getUserCreateTalk().getName());
            friendTotalText.setText(String.valueOf(talk.getUserCreateTalk()
                    .getFriendTotal()));
            reviewTotalText.setText(String.valueOf(talk.getUserCreateTalk()
                    .getReviewTotal()));
            tipTotalText.setText(String.valueOf(talk.getUserCreateTalk()
                    .getCommentTotal()));

        }

        // The avatar beside the comment box comes from UserAccountHelper, not from the talk.
        UserAccountHelper
                .getInstance(getApplicationContext())
                .loadAvatar(userAvatarImage);
    }

    /**
     * Sends the delete request with the secure key and shows an indeterminate progress dialog,
     * which this four-argument ProgressDialog.show makes non-cancelable. The result goes to a new
     * TalkDeleteCallback, and the dialog stays until dismissProgress runs.
     */
    public final void deleteTalk(int talkId) {
        if (deleteService == null) {
            deleteService = new DoResultLoader(
                    this);
        }
        deleteService.setListener(new TalkDeleteCallback(
                this));

        progressDialog = ProgressDialog.show(this, "",
                getResources().getString(R.string.str_deleting), true);

        deleteService.loadDoResult(talkId, AppManager.getOrCreate(
                getApplicationContext()).getSecureKey());
    }

    /**
     * GONE removes the popup and the cover layer from the layout, and state returns to idleState
     * so back presses leave the screen again.
     */
    public final void hidePopupMenu() {
        popupMenuContainer.setVisibility(View.GONE);
        preventClickLayer.setVisibility(View.GONE);
        state = idleState;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 8 with RESULT_OK is handled; a missing EXTRA_TALK_INFO leaves both the
        // screen and the result untouched.
        if (requestCode == 8
                && resultCode == Activity.RESULT_OK) {
            TalkDTO edt = (TalkDTO) data
                    .getSerializableExtra("EXTRA_TALK_INFO");
            if (edt != null) {
                talk = edt;
                bindTalk();

                // The caller receives the action code extra 6 with the edited talk when this
                // activity finishes; each setResult replaces any earlier result.
                resultIntent.putExtra(
                        "EXTRA_ACTION_RESULT_CODE",
                        6);
                resultIntent.putExtra("EXTRA_TALK_INFO", talk);
                setResult(Activity.RESULT_OK, resultIntent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open popup consumes the back press.
        if (state != idleState) {
            dismissPopup();
        } else {
            // A launch from a service goes back to HomeActivity with
            // FLAG_ACTIVITY_REORDER_TO_FRONT, which brings an existing instance in the task
            // forward instead of creating another, and then this screen finishes.
            if (startedFromService) {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                finish();
            } else
                super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_button_back:
                onBackPressed();
                break;
            case R.id.iv_button_option:
                // Opens the option popup at the button's vertical screen position. location[1] is
                // the top edge in screen pixels, so a button drawn 120 px from the top passes 120
                // to showAt, along with talkId, 13 and the author's ID.
                int x = talkId;
                int userId = talk.getUserID();
                int location[] = new int[2];
                v.getLocationOnScreen(location);
                float y = location[1];
                popupMenuContainer.setVisibility(View.VISIBLE);
                preventClickLayer.setVisibility(View.VISIBLE);
                state = popupMenuState;
                popupOptionFragment.showAt(popupMenuContainer, (int) y, x,
                        13, null, userId, false);
                break;
            case R.id.tv_name_last_user_comment:
                openUserDetail(talk.getLastUserCommentID());
                break;
            case R.id.iv_avatar:
                openUserDetail(talk.getUserCreateTalk().getID());
                break;
            case R.id.tv_username:
                openUserDetail(talk.getUserCreateTalk().getID());
                break;
            case R.id.tv_button_post:
                // Posting needs a user ID other than -1; otherwise the login-required alert is
                // shown.
                if (UserAccountHelper.getInstance(getApplicationContext()).userId == -1) {
                    DialogHelper.showAlert(this, DialogHelper.loginRequiredMessage);
                } else {
                    String content = commentInput.getText()
                            .toString();
                    // Length rules use the trimmed text: blank input gets a prompt, 1 to 1024
                    // characters are posted, and anything longer gets a fixed message. The
                    // untrimmed text is what gets sent, so "  hi " passes as 2 characters but is
                    // posted with its spaces.
                    if (content.trim().length() == 0) {
                        DialogHelper.showMessageDialog(this, "",
                                this.getResources().getString(R.string.str_please_enter_your_comment));
                    } else if (content.trim().length() > 0
                            && content.trim().length() <= 1024) {
                        // The service and its CommentPostCallback are created once and reused for
                        // later posts.
                        if (commentPostService == null) {
                            commentPostService = new CommentBus(
                                    this);
                            commentPostService
                                    .setListener(new CommentPostCallback(this));
                        }

                        // The comment targets this talk through talk.getID() under object type 13,
                        // with hardLevel as its platform ID and style -1.
                        CommentDTO comment = new CommentDTO();
                        comment.setContent(content);
                        comment.setUserID(UserAccountHelper.getInstance(
                                getApplicationContext()).userId);
                        comment.setObjectTypeID(13);
                        comment.setObjectID(talk.getID());
                        comment.setPlatformID(CommentTypeManager.hardLevel);
                        comment.setStyleID(-1);
                        commentPostService.saveComment(comment, AppManager.getInstance()
                                .getSecureKey());
                        // The keyboard is hidden and the input cleared right after sending, before
                        // any result arrives.
                        KeyboardUtils.hideKeyboard(this);
                        commentInput.setText("");
                    } else {
                        DialogHelper.showMessageDialog(this, "",
                                "B\u00ecnh lu\u1eadn t\u1eeb 1 \u0111\u1ebfn 1024 k\u00ed t\u1ef1.");
                    }
                }
                break;
            // Tapping the cover layer outside the popup closes it.
            case R.id.v_prevent_click_under_layer:
                dismissPopup();
                break;
        }
    }

}
