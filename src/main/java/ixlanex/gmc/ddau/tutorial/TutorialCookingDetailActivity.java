/*
 * Shows one cooking tutorial and lets the user comment on it, bookmark it into a group, and share
 * it. onCreate binds the views and asks TutorialBus for the tutorial, passing RecipeLoadCallback.
 * The callback classes fill fields such as tutorial and bookmarkGroups, then call back into the
 * public methods here (showTutorialDetail, showComments, showBookmarkGroups and the like). Most
 * methods read tutorial.getDishRecipe(), so they may only run after the tutorial has loaded. Two
 * overlay popups, one for choosing a bookmark group and one for creating a group, share
 * clickBlockerView, which hides both when tapped.
 */
package ixlanex.gmc.ddau.tutorial;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.facebook.CallbackManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.util.List;

import ixlanex.gmc.bus.fetch.CommentDetailBus;
import ixlanex.gmc.bus.request.ObjectActionRequest;
import ixlanex.gmc.bus.bookmark.BookmarkGroupLoader;
import ixlanex.gmc.bus.bookmark.DoResultLoader;
import ixlanex.gmc.bus.http.query.DishResultBus;
import ixlanex.gmc.bus.http.query.TutorialBus;
import ixlanex.gmc.bus.request2.CommentBus;
import ixlanex.gmc.adapter2.ChecksumCalculator;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.ddau.bookmark.BookmarkCreateGroupBookmarkFragment;
import ixlanex.gmc.ddau.bookmark.BookmarkListBookmarkGroupFragment;
import ixlanex.gmc.ddau.bookmark.BookmarkListObjectBookmarkActivity;
import ixlanex.gmc.ddau.home.HomeActivity;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.ddau.usercomment.ListCommentFragment;
import ixlanex.gmc.dto.BookmarkGroupDTO;
import ixlanex.gmc.dto.CommentDTO;
import ixlanex.gmc.dto.DetailCommentDTO;
import ixlanex.gmc.dto.TutorialDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.CommentTypeManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.KeyboardUtils;
import ixlanex.gmc.util.ScreenUtils;
import ixlanex.gmc.util.UserAccountHelper;

public class TutorialCookingDetailActivity extends TrackedActivity
		implements View.OnClickListener {
	/**
	 * Used both as the list type in the comment request and as the sort order handed to
	 * ListCommentFragment, so the loaded page and the fragment's later paging agree.
	 */
	int commentListType = 4;
	private CallbackManager callbackManager;
	private ShareDialog shareDialog;
	private boolean startedFromService;
	/**
	 * DetailShareDialogListener receives the index of the tapped item, so the order of these
	 * labels is the order that listener sees.
	 */
	CharSequence[] shareOptions = { "Facebook", "DDAU", "Copy link" };
	/**
	 * Null until the tutorial request returns; every method that dereferences it must run after
	 * that.
	 */
	TutorialDTO tutorial;
	CommentDetailBus commentLoader;
	List<BookmarkGroupDTO> bookmarkGroups;
	private View backButtonView;
	private TextView titleTextView;
	private View optionButtonView;
	private TextView nameTextView;
	private TextView createDayTextView;
	TextView shareTotalTextView;
	TextView commentTotalTextView;
	private TextView timeTextView;
	private TextView difficultyTextView;
	private ImageView shareFbImage;
	private TextView bookmarkButton;
	private TextView viewTotalTextView;
	private ImageView avatarImage;
	private TextView usernameTextView;
	private TextView friendTotalTextView;
	private TextView reviewTotalTextView;
	private TextView tipTotalTextView;
	private TextView postButton;
	private EditText commentInput;
	private ImageView userAvatarImage;
	private LinearLayout webContentLayout;
	LinearLayout loadingLayout;
	private WebView contentWebView;
	private TextView contentTextView;
	/**
	 * Created lazily on the first valid post, and its listener is attached only then, so later
	 * posts reuse the same listener.
	 */
	public CommentBus commentPoster;
	private ListCommentFragment commentFragment;
	private BookmarkListBookmarkGroupFragment groupListFragment;
	private BookmarkCreateGroupBookmarkFragment createGroupFragment;
	private BookmarkGroupLoader bookmarkGroupLoader;
	private DoResultLoader bookmarkAdder;
	private ObjectActionRequest bookmarkRemover;
	private TutorialBus tutorialDetailLoader;
	DishResultBus recipeLoader;
	private LinearLayout groupPopupLayout;
	private LinearLayout createGroupPopupLayout;
	private View clickBlockerView;
	private TextView addBookmarkTextView;

	// Requests the comments of the current tutorial.
	final void loadComments() {
		// The loader is kept across calls, but the listener is replaced on every call.
		if (commentLoader == null) {
			commentLoader = new CommentDetailBus(this);
		}
		commentLoader.setListener(new DetailCommentCallback(this));
		// Always requests from offset 0 with object type 8, which is the same type used when
		// posting comments and bookmarking, so this reloads the whole first page.
		commentLoader.loadCommentDetail(0, commentListType, tutorial
				.getDishRecipe().getID(), 8,
				AppManager.getOrCreate(getApplicationContext()).getSecureKey());
	}

	/**
	 * Switches the bookmark button's icon and text colour to match the recipe's isBookmark flag.
	 * The colour state list is parsed from an XML colour resource, and the parser is closed in
	 * finally. Any parse error is swallowed, which leaves the previous text colour in place while
	 * the icon still changes.
	 */
	final void updateBookmarkButton() {
		if (!tutorial.getDishRecipe().isBookmark()) {
			bookmarkButton.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.sl_bookmark, 0, 0, 0);
			try {
				XmlResourceParser colors = this.getResources().getXml(
						R.color.highlight_normal_text_press);
				try {
					ColorStateList colorStateList = ColorStateList.createFromXml(
							this.getResources(), colors);
					bookmarkButton.setTextColor(colorStateList);
				} finally {
					colors.close();
				}
			} catch (Exception e) {
			}
		}else{
			bookmarkButton.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.sl_bookmark_checked, 0, 0, 0);
			try {
				XmlResourceParser colors = this.getResources().getXml(
						R.color.highlight_normal_text_press_selected);
				try {
					ColorStateList colorStateList = ColorStateList.createFromXml(
							this.getResources(), colors);
					bookmarkButton.setTextColor(colorStateList);
				} finally {
					colors.close();
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Copies the loaded tutorial into the views. getLinkWeb() must not be null, since its length
	 * is read. A non-empty link shows the web page and hides the plain text. An empty link shows
	 * the description text instead. The author block is filled only when user info is present, but
	 * the viewer's own avatar is always loaded.
	 */
	public final void showTutorialDetail() {
		titleTextView.setText(this.getResources().getString(
				R.string.str_detailed_tutorial));
		nameTextView.setText(tutorial.getDishRecipe().getName());
		createDayTextView.setText(FormatUtils
				.timeAgo(tutorial.getDishRecipe().getCreateDate()));
		// Counts go through formatCompact. The leading "" turns the result into a String, so the
		// CharSequence overload of setText is used rather than the resource-id int one.
		shareTotalTextView.setText(""
				+ FormatUtils.formatCompact(tutorial.getDishRecipe()
						.getShareTotal()));
		commentTotalTextView.setText(""
				+ FormatUtils.formatCompact(tutorial.getDishRecipe()
						.getCommentTotal()));
		// Shows the finish time followed by a space and the localised minutes word, so a finish
		// time of 30 reads "30 " plus that word.
		timeTextView.setText(""
				+ tutorial.getDishRecipe().getFinishTime()
				+ " "
				+ this.getResources().getString(
						R.string.str_minutes));
		difficultyTextView.setText(CommentTypeManager.getDifficultyName(tutorial.getDishRecipe()
						.getDifficulty()));
		difficultyTextView.setTextColor(CommentTypeManager.getDifficultyColor(
				tutorial.getDishRecipe().getDifficulty(), getResources()));
		difficultyTextView.setCompoundDrawablesWithIntrinsicBounds(
				CommentTypeManager.getDifficultyIcon(tutorial.getDishRecipe()
						.getDifficulty()), 0, 0, 0);
		viewTotalTextView.setText(""
				+ FormatUtils.formatCompact(tutorial.getDishRecipe()
						.getViewTotal()) + " ");
		updateBookmarkButton();
		// An empty link string selects the text branch. A non-empty one loads the page.
		if(tutorial.getDishRecipe().getLinkWeb().length() > 0){
			// Clears the WebView cache before loading, so each detail view fetches the page fresh.
			contentWebView.clearCache(true);
			// The URL is the link after replaceDomain, with the suffix from getVersionSuffix
			// appended to the end.
			contentWebView.loadUrl(FormatUtils.replaceDomain(tutorial.getDishRecipe()
					.getLinkWeb())+CommentTypeManager.getVersionSuffix(tutorial.getDishRecipe()
							.getLinkWeb()));
			webContentLayout.setVisibility(View.VISIBLE);
			contentTextView.setVisibility(View.GONE);
		}else{
			webContentLayout.setVisibility(View.GONE);
			contentTextView.setVisibility(View.VISIBLE);
			contentTextView.setText(tutorial.getDishRecipe().getDescription());
		}
		
		// Without user info, the avatar and counters keep their layout defaults, and the avatar
		// and username clicks in onClick do nothing.
		if (tutorial.getUserBasicInfo() != null) {
			ImageLoader
					.getInstance()
					.displayImage(
							tutorial.getUserBasicInfo().getUserAvatar(),
							avatarImage,
							ImageLoaderConfig.circleCorner300FallbackOptions);
			usernameTextView.setText(tutorial.getUserBasicInfo().getName());
			friendTotalTextView.setText(""
					+ tutorial.getUserBasicInfo().getFriendTotal());
			reviewTotalTextView.setText(""
					+ tutorial.getUserBasicInfo().getReviewTotal());
			tipTotalTextView.setText(""
					+ tutorial.getUserBasicInfo().getCommentTotal());
		}
		UserAccountHelper.getInstance(getApplicationContext()).loadAvatar(
				userAvatarImage);
	}

	/**
	 * Opens the profile screen for the given user id.
	 */
	public final void openUserDetail(int userId) {
		Intent intent = new Intent(TutorialCookingDetailActivity.this,
				UserDetailActivity.class);
		intent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, userId);
		startActivity(intent);
	}

	/**
	 * Shows the group popup and the click blocker. When validate is true, it also fetches the
	 * user's bookmark groups from the server. onBackPressed passes false when returning from the
	 * create-group popup, so the groups already shown are not fetched again.
	 */
	public final void showBookmarkPopup(Boolean validate) {
		// The add-bookmark label is looked up and given a fresh listener every time the popup
		// opens.
		addBookmarkTextView = (TextView) findViewById(R.id.tv_add_bookmark);
		addBookmarkTextView.setOnClickListener(new DetailActionClickListener(
				this));
		groupPopupLayout.setVisibility(View.VISIBLE);
		clickBlockerView.setVisibility(View.VISIBLE);
		if (validate == true) {
			if (bookmarkGroupLoader == null)
				bookmarkGroupLoader = new BookmarkGroupLoader(this);
			bookmarkGroupLoader
					.setListener(new DetailBookmarkGroupCallback(this));
			bookmarkGroupLoader.loadGroups(
					UserAccountHelper.getInstance(getApplicationContext()).userId,
					AppManager.getInstance().getSecureKey());
		}
	}

	/**
	 * Opens the Facebook share dialog for the tutorial when the SDK reports that link sharing is
	 * possible. Otherwise it shows a long toast asking the user to install the app.
	 */
	public final void shareToFacebook(String webUrl) {
		if (ShareDialog.canShow(ShareLinkContent.class)) {

			ShareLinkContent linkContent = new ShareLinkContent.Builder()
					.setContentTitle(tutorial.getDishRecipe().getName())
					.setContentDescription("")
					.setContentUrl(Uri.parse(webUrl.replace("&version=2", ""))).build();
			
			shareDialog.show(linkContent);

		} else {
			Toast.makeText(
					getApplicationContext(),
					getResources()
							.getString(
									R.string.str_please_install_facebook_app_from_google_play_to_share_this_via_facebook),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Builds a new comment fragment from a loaded page and swaps it into the comment container,
	 * replacing any earlier one.
	 */
	public final void showComments(List<DetailCommentDTO> loadedComments,
			int total) {
		commentFragment = new ListCommentFragment();
		// A footer, presumably for loading more, is enabled only when the page holds fewer items
		// than the total. For example, 8 loaded of 20 enables it, while 20 of 20 does not.
		if (loadedComments.size() < total) {
			commentFragment.enableFooter();
		}
		commentFragment.setSortOrder(commentListType);
		commentFragment.setTotal(total);
		commentFragment.setObjectId(tutorial.getDishRecipe().getID());
		commentFragment.setObjectType(8);
		commentFragment.setComments(loadedComments);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.replace(R.id.lv_list_comment_tutorial, commentFragment);
		ft.commit();
		// The selection listener is attached after commit(), on the same fragment instance that
		// was committed.
		commentFragment.setCommentListener(new DetailCommentSelectListener(
				this));
	}

	/**
	 * Opens the bookmark-object list for the chosen group and passes the signed-in user's profile
	 * along as well.
	 */
	public final void openBookmarkGroup(BookmarkGroupDTO g) {
		Intent bookmarkObjectScreemIntent = new Intent(
				TutorialCookingDetailActivity.this,
				BookmarkListObjectBookmarkActivity.class);
		bookmarkObjectScreemIntent.putExtra("EXTRA_BOOKMARK_GROUP", g);

		bookmarkObjectScreemIntent.putExtra(
				UserDetailActivity.EXTRA_USER_PROFILE_INFO_KEY,
				UserAccountHelper.getInstance(getApplicationContext()).profile);
		startActivity(bookmarkObjectScreemIntent);
	}

	/**
	 * Fills the group list fragment declared in the layout with bookmarkGroups, which must already
	 * be set. This call also assigns groupListFragment, which addToBookmarkGroup needs.
	 */
	public final void showBookmarkGroups() {
		groupListFragment = (BookmarkListBookmarkGroupFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_list_group_bookmark);
		groupListFragment.setGroups(bookmarkGroups);
		groupListFragment
				.setListener(new BookmarkGroupSelectionListener(this));
	}

	public final void hideBookmarkPopup() {
		groupPopupLayout.setVisibility(View.GONE);
		clickBlockerView.setVisibility(View.GONE);
	}

	/**
	 * Adds the tutorial to the selected group. showBookmarkGroups must have run first, because
	 * groupListFragment is assigned there. With no selection, it shows a prompt and sends nothing.
	 */
	public final void addToBookmarkGroup() {
		if (groupListFragment.getSelectedGroup() == null) {
			DialogHelper.showMessageDialog(this,
					"",
					getResources().getString(
							R.string.str_please_select_group_to_add));
		} else {
			int itemID = groupListFragment.getSelectedGroup().getID();
			if (bookmarkAdder == null) {
				bookmarkAdder = new DoResultLoader(this);
			}
			bookmarkAdder.setListener(new BookmarkResultListener(this));
			bookmarkAdder.loadObjects(itemID, tutorial.getDishRecipe()
					.getID(), 8, AppManager.getInstance()
					.getSecureKey());
		}
	}

	/**
	 * The create-group fragment is looked up once and cached, but its created-listener is replaced
	 * on each call.
	 */
	public final void showCreateGroupPopup() {
		createGroupPopupLayout.setVisibility(View.VISIBLE);
		clickBlockerView.setVisibility(View.VISIBLE);
		if (createGroupFragment == null)
			createGroupFragment = (BookmarkCreateGroupBookmarkFragment) getSupportFragmentManager()
					.findFragmentById(R.id.fragment_create_group_bookmark);
		createGroupFragment
				.setCreatedListener(new BookmarkDialogListener(this));
	}

	public final void hideCreateGroupPopup() {
		createGroupPopupLayout.setVisibility(View.GONE);
		clickBlockerView.setVisibility(View.GONE);
	}

	/**
	 * Forwards every activity result to the Facebook CallbackManager, so share results reach
	 * ShareResultCallback, which is registered in onCreate.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Back handling runs in this order: step the WebView back and pause it (errors ignored), then
	 * close the create-group popup and return to the group popup without refetching, else close
	 * the group popup, else leave. A screen opened with EXTRA_START_FROM_SERVICE brings
	 * HomeActivity to the front and finishes, rather than using the normal back behaviour.
	 */
	@Override
	public void onBackPressed() {
		try {
			contentWebView.goBack();
			contentWebView.onPause();
		} catch (Exception e) {
		}
		if (createGroupPopupLayout.getVisibility() == View.VISIBLE) {
			hideCreateGroupPopup();
			showBookmarkPopup(false);
		} else if (groupPopupLayout.getVisibility() == View.VISIBLE) {
			hideBookmarkPopup();
		} else {
			if (startedFromService) {
				Intent mainScreenIntent = new Intent(
						TutorialCookingDetailActivity.this, HomeActivity.class);
				mainScreenIntent
						.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(mainScreenIntent);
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
            case R.id.iv_avatar:
            	if (tutorial.getUserBasicInfo() != null)
            		openUserDetail(tutorial.getUserBasicInfo().getID());
                break;
            case R.id.tv_username:
            	if (tutorial.getUserBasicInfo() != null)
            		openUserDetail(tutorial.getUserBasicInfo().getID());
                break;
            case R.id.tv_button_post:
                // Posting needs a signed-in user. The length checks use the trimmed text, but the
                // untrimmed text is what gets sent.
                if (!UserAccountHelper.getInstance(getApplicationContext()).isLoggedIn()) {
                    DialogHelper.showAlert(TutorialCookingDetailActivity.this, DialogHelper.loginRequiredMessage);
                } else {
                    String content = commentInput.getText().toString();
                    if (content.trim().length() == 0) {
                        DialogHelper.showMessageDialog(TutorialCookingDetailActivity.this, "",
                                getResources().getString(R.string.str_please_enter_your_comment));
                    } else {
                        // Accepts 1 to 1024 characters after trimming. For example, 1025 trimmed
                        // characters falls through to the message dialog below.
                        if (content.trim().length() > 0 && content.trim().length() <= 1024) {
                            if (commentPoster == null) {
                                commentPoster = new CommentBus(this);
                                commentPoster
                                        .setListener(new DetailCommentPostCallback(
                                                this));
                            }
                            CommentDTO comment = new CommentDTO();
                            comment.setContent(content);
                            comment.setUserID(UserAccountHelper.getInstance(getApplicationContext()).userId);
                            comment.setObjectTypeID(8);
                            comment.setObjectID(tutorial.getDishRecipe().getID());
                            // The platform id field is filled from CommentTypeManager.hardLevel,
                            // and the style id is fixed at -1.
                            comment.setPlatformID(CommentTypeManager.hardLevel);
                            comment.setStyleID(-1);
                            commentPoster.saveComment(comment, AppManager.getInstance().getSecureKey());
                            // The keyboard is hidden and the input cleared straight after the
                            // request is sent, before any result arrives, so the text is gone even
                            // if the post fails.
                            KeyboardUtils.hideKeyboard(this);
                            commentInput.setText("");
                        } else {
                            DialogHelper
                                    .showMessageDialog(
                                            TutorialCookingDetailActivity.this,
                                            "",
                                            "Bình luận từ 1 đến 1024 kí tự.");
                        }
                    }
                }
                break;
            // Tapping the blocker closes both popups, whichever one is open.
            case R.id.v_prevent_click_under_layer:
                hideBookmarkPopup();
                hideCreateGroupPopup();
                break;
            case R.id.iv_button_share_fb: {
                if (!UserAccountHelper.getInstance(getApplicationContext()).isLoggedIn()) {
                    DialogHelper.showAlert(TutorialCookingDetailActivity.this, getResources().getString(R.string.str_you_need_logging_in_to_use_this_function));
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(TutorialCookingDetailActivity.this);
                    builder.setTitle(getResources().getString(R.string.str_share_via) + ":");
                    builder.setItems(shareOptions, new DetailShareDialogListener(
                            this));
                    builder.show();
                }
            }
                break;
            // This button toggles the bookmark. When not bookmarked, it opens the group popup and
            // loads the groups. When already bookmarked, it sends a removal request at once, with
            // a new request object each time.
            case R.id.tv_button_add_bookmark_tutorial:
                if (!UserAccountHelper.getInstance(getApplicationContext()).isLoggedIn()) {
                    DialogHelper.showAlert(TutorialCookingDetailActivity.this, getResources().getString(R.string.str_you_need_logging_in_to_use_this_function));
                } else {
                    if(!tutorial.getDishRecipe().isBookmark()){
                        showBookmarkPopup(true);
                    }else{
                        bookmarkRemover = new ObjectActionRequest(this);
                        bookmarkRemover
                                .setListener(new UnbookmarkResultListener(this));
                        bookmarkRemover.requestObjectAction(UserAccountHelper
                                        .getInstance(TutorialCookingDetailActivity.this).userId, tutorial
                                        .getDishRecipe().getID(),
                                8, AppManager.getInstance()
                                        .getSecureKey());
                    }
                }
                break;
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.tutorial_cooking_detail_activity);
		
		// The flag later decides, in onBackPressed, whether back goes to HomeActivity.
		startedFromService = getIntent().getBooleanExtra(
				"EXTRA_START_FROM_SERVICE", false);
		
		// When started this way, the shared helpers are set up here first. AppManager.getOrCreate
		// runs before the AppManager.getInstance() calls further down in this method.
		if (startedFromService) {
			ScreenUtils.initScreenSize(this);
			ChecksumCalculator.getInstance().computeValue(this);
			AppManager.getOrCreate(getApplicationContext());
			ImageLoaderConfig.getInstance(getApplicationContext());
		}
		
		// Defaults to -1 when the extra is missing, and that id is still sent to the loader and
		// the callback.
		int idTutorialCooking = getIntent().getIntExtra(
				"EXTRA_ID_TUTORIAL_COOKING", -1);
		backButtonView = findViewById(R.id.v_button_back);
		titleTextView = (TextView) findViewById(R.id.tv_title_header);
		optionButtonView = findViewById(R.id.v_button_option);
		nameTextView = (TextView) findViewById(R.id.tv_tutorial_detail_name);
		createDayTextView = (TextView) findViewById(R.id.tv_tutorial_create_day);
		shareTotalTextView = (TextView) findViewById(R.id.tv_total_share_tutorial);
		commentTotalTextView = (TextView) findViewById(R.id.tv_total_comment);
		difficultyTextView = (TextView) findViewById(R.id.tv_tutorial_hard_level);
		timeTextView = (TextView) findViewById(R.id.tv_tutorial_detail_time);
		shareFbImage = (ImageView) findViewById(R.id.iv_button_share_fb);
		bookmarkButton = (TextView) findViewById(R.id.tv_button_add_bookmark_tutorial);
		loadingLayout = (LinearLayout) findViewById(R.id.loading_tutrial);
		contentWebView = (WebView) findViewById(R.id.wv_content_tutorial);
		contentTextView = (TextView) findViewById(R.id.tv_content_by_text);
		webContentLayout = (LinearLayout) findViewById(R.id.ll_content_by_web);
		viewTotalTextView = (TextView) findViewById(R.id.tv_view_total);
		avatarImage = (ImageView) findViewById(R.id.iv_avatar);
		usernameTextView = (TextView) findViewById(R.id.tv_username);
		friendTotalTextView = (TextView) findViewById(R.id.tv_total_friend);
		reviewTotalTextView = (TextView) findViewById(R.id.tv_total_review);
		tipTotalTextView = (TextView) findViewById(R.id.tv_total_tip);
		postButton = (TextView) findViewById(R.id.tv_button_post);
		commentInput = (EditText) findViewById(R.id.et_input_review);
		userAvatarImage = (ImageView) findViewById(R.id.iv_user_avatar);
		clickBlockerView = findViewById(R.id.v_prevent_click_under_layer);
		groupPopupLayout = (LinearLayout) findViewById(R.id.ll_popup_select_group_bookmark);
		createGroupPopupLayout = (LinearLayout) findViewById(R.id.ll_popup_create_group_bookmark);

		backButtonView.setOnClickListener(this);
		avatarImage.setOnClickListener(this);
		usernameTextView.setOnClickListener(this);
		shareFbImage.setOnClickListener(this);
		bookmarkButton.setOnClickListener(this);
		contentWebView.setWebChromeClient(new DetailWebChromeClient(this));
		contentWebView.setWebViewClient(new DetailWebViewClient(this));
		// JavaScript and plugins are enabled for the tutorial page. Wide viewport together with
		// overview mode makes the page fit the screen width.
		WebSettings webSetting = contentWebView.getSettings();
		webSetting.setPluginState(WebSettings.PluginState.ON);
		webSetting.setJavaScriptEnabled(true);
		webSetting.setUseWideViewPort(true);
		webSetting.setLoadWithOverviewMode(true);
		postButton.setOnClickListener(this);
		clickBlockerView.setOnClickListener(this);

		if (tutorialDetailLoader == null) {
			tutorialDetailLoader = new TutorialBus(this);
		}
		// The loading layout is shown before the request. It is a package-visible field, so the
		// load callback can reach it.
		loadingLayout.setVisibility(View.VISIBLE);
		tutorialDetailLoader.setListener(new RecipeLoadCallback(this, idTutorialCooking));
		tutorialDetailLoader.loadTutorial(idTutorialCooking,
				UserAccountHelper.getInstance(getApplicationContext()).userId,
				AppManager.getInstance().getSecureKey());

		// Both popups start hidden, whatever the layout declares.
		hideBookmarkPopup();
		hideCreateGroupPopup();
		
		// The callback manager and share dialog are created last in onCreate. onActivityResult and
		// shareToFacebook use them without null checks.
		callbackManager = CallbackManager.Factory.create();

		shareDialog = new ShareDialog(this);

		shareDialog.registerCallback(callbackManager, new ShareResultCallback(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Nothing is saved, so a recreated activity starts from onCreate and reloads the tutorial,
	 * with both popups hidden again.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

}
