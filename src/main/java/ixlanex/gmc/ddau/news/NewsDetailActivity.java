/*
 * Shows one news item with its author, counters, body and comments, and lets a signed-in user
 * share it or post a comment. onCreate finds all views, then either uses a NewsDTO passed in the
 * intent or asks NewsLoader for it by ID. In the first case bindNewsData, loadComments and
 * setupViews fill the screen in that order. The news and newsId fields are shared with the
 * callback and listener classes, so news must be set before any handler that reads it runs. Share
 * results reach the Facebook CallbackManager through onActivityResult.
 */
package ixlanex.gmc.ddau.news;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.facebook.CallbackManager;
import com.facebook.share.widget.ShareDialog;

import java.util.List;

import ixlanex.gmc.adapter2.ChecksumCalculator;
import ixlanex.gmc.bus.fetch.CommentDetailBus;
import ixlanex.gmc.bus.callback.news.DoResultLoader;
import ixlanex.gmc.bus.callback.news.NewsLoader;
import ixlanex.gmc.bus.request2.CommentBus;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.ddau.home.HomeActivity;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.ddau.usercomment.ListCommentFragment;
import ixlanex.gmc.dto.CommentDTO;
import ixlanex.gmc.dto.DetailCommentDTO;
import ixlanex.gmc.dto.NewsDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.CommentTypeManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.KeyboardUtils;
import ixlanex.gmc.util.ScreenUtils;
import ixlanex.gmc.util.UserAccountHelper;

/**
 * The Class NewsDetailActivity.
 */
public class NewsDetailActivity extends TrackedActivity implements View.OnClickListener {

    /**
     * The news ID.
     */
    int newsId;

    /**
     * The news.
     */
    NewsDTO news;

    /**
     * The news request.
     */
    private NewsLoader newsRequest;

    /**
     * The start from service.
     */
    private boolean startedFromService;

    /**
     * The callback manager.
     */
    private CallbackManager callbackManager;

    /**
     * The share dialog.
     */
    ShareDialog shareDialog;

    /**
     * The share bus.
     */
    DoResultLoader shareRequest;

    /**
     * The comment post bus.
     */
    public CommentBus commentPostRequest;

    /**
     * The comment fetch bus.
     */
    private CommentDetailBus commentRequest;

    /**
     * The intent.
     */
    Intent intent;

    /**
     * The comment list fragment.
     */
    private ListCommentFragment commentFragment;

    /**
     * The comment page size.
     */
    private int commentPageSize = 4;

    /**
     * The comment container.
     */
    private LinearLayout commentContainer;

    /**
     * The header.
     */
    private LinearLayout header;

    /**
     * The back button.
     */
    private View backButton;

    /**
     * The title text.
     */
    private TextView titleText;

    /**
     * The comment input.
     */
    private EditText commentInput;

    /**
     * The user avatar.
     */
    private ImageView userAvatar;

    /**
     * The post button.
     */
    private TextView postButton;

    /**
     * The user container.
     */
    private LinearLayout userContainer;

    /**
     * The avatar.
     */
    private ImageView avatar;

    /**
     * The username text.
     */
    private TextView usernameText;

    /**
     * The friend count.
     */
    private TextView friendCount;

    /**
     * The review count.
     */
    private TextView reviewCount;

    /**
     * The tip count.
     */
    private TextView tipCount;

    /**
     * The news title.
     */
    private TextView newsTitle;

    /**
     * The create date.
     */
    private TextView createDate;

    /**
     * The share button.
     */
    private ImageView shareButton;

    /**
     * The share count.
     */
    TextView shareCount;

    /**
     * The comment count.
     */
    TextView commentCount;

    /**
     * The content text.
     */
    private TextView contentText;

    /**
     * The web container.
     */
    private LinearLayout webContainer;

    /**
     * The loading layout.
     */
    LinearLayout loadingLayout;

    /**
     * The web content.
     */
    private WebView contentWebView;

    /**
     * The view count.
     */
    private TextView viewCount;

    /**
     * The share button2.
     */
    private ImageView shareButton2;

    /**
     * The share count2.
     */
    TextView shareCount2;

    /**
     * The comment count2.
     */
    TextView commentCount2;

    /**
     * The share options.
     */
    CharSequence[] shareOptions = {
            "Facebook",
            "DDAU",
            "Copy link"
    };

    /**
     * Load comments.
     */
    final void loadComments() {
        // The comment bus is created once and reused. Only its listener is replaced on each call,
        // so each reply goes to a fresh NewsDetailCommentCallback.
        if (commentRequest == null) {
            commentRequest = new CommentDetailBus(this);
        }
        commentRequest.setListener(new NewsDetailCommentCallback(this));
        // Requests with a leading 0 and commentPageSize (4) for this newsId under object type 12.
        // showComments and posted comments use the same type 12.
        commentRequest.loadCommentDetail(0, commentPageSize, newsId,
                12, AppManager.getOrCreate(getApplicationContext()).getSecureKey());
    }

    /**
     * Setup views.
     */
    public final void setupViews() {
        // Both share buttons and the post button send clicks to this activity's onClick. The web
        // view gets its own chrome and page clients.
        shareButton.setOnClickListener(this);
        shareButton2.setOnClickListener(this);
        postButton.setOnClickListener(this);
        contentWebView.setWebChromeClient(new NewsDetailChromeClient(this));
        contentWebView.setWebViewClient(new NewsDetailWebViewClient(this));
        WebSettings webSettings = contentWebView.getSettings();
        // Plugins and JavaScript are enabled. Wide viewport and overview mode make the web view
        // lay the page out at its full width and then zoom out to fit.
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }

    /**
     * Open the user detail screen.
     *
     * @param userId the user ID
     */
    public final void openUserDetail(int userId) {
        Intent userIntent = new Intent(this, UserDetailActivity.class);
        // The ID travels under UserDetailActivity's own key constant, so both screens agree on the
        // extra name.
        userIntent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, userId);
        startActivity(userIntent);
    }

    /**
     * Show comments.
     *
     * @param comments     the comments list
     * @param commentCount the comment count
     */
    public final void showComments(final List<DetailCommentDTO> comments, final int commentCount) {
        // A new fragment is built on each call and replaces whatever the comment container holds,
        // so repeated calls do not stack lists.
        commentFragment = new ListCommentFragment();
        // The footer is enabled only when fewer comments came back than the total. For example, 4
        // of 10 shows it, and 3 of 3 does not.
        if (comments.size() < commentCount) {
            commentFragment.enableFooter();
        }
        // setSortOrder is given commentPageSize, that is 4.
        commentFragment.setSortOrder(commentPageSize);
        commentFragment.setTotal(commentCount);
        commentFragment.setObjectId(news.getID());
        commentFragment.setObjectType(12);
        commentFragment.setComments(comments);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.lv_list_comment_news, commentFragment);
        transaction.commit();
        // commit only schedules the transaction, so this listener is set before the fragment is
        // attached.
        commentFragment.setCommentListener(new NewsCommentActionListener(this));
    }

    /**
     * Bind news data.
     */
    public final void bindNewsData() {
        newsTitle.setText(news.getTitle());
        createDate.setText(FormatUtils.timeAgo(news.getCreateDate()));
        // Each counter is widened to double for FormatUtils.formatCompact. The StringBuilder only
        // turns the result into a String.
        commentCount.setText(new StringBuilder().append(FormatUtils.formatCompact((double) news
                .getTotalComment())).toString());
        shareCount.setText(new StringBuilder().append(FormatUtils.formatCompact((double) news
                .getTotalShare())).toString());
        // The view count alone gets a trailing space.
        viewCount.setText(new StringBuilder().append(FormatUtils.formatCompact((double) news
                .getTotalView())).append(" ").toString());
        // With no user info, the whole author block is hidden instead of showing empty fields.
        if (news.getUserBasicInfo() != null) {
            ImageLoader.getInstance().displayImage(news.getUserBasicInfo().getUserAvatar(), avatar,
                    ImageLoaderConfig.circleCorner300FallbackOptions);
            usernameText.setText(news.getUserBasicInfo().getUserName());
            friendCount.setText(new StringBuilder().append(news.getUserBasicInfo()
                    .getFriendTotal()).toString());
            reviewCount.setText(new StringBuilder().append(news.getUserBasicInfo()
                    .getReviewTotal()).toString());
            tipCount.setText(new StringBuilder().append(news.getUserBasicInfo().getCommentTotal())
                    .toString());
        } else {
            userContainer.setVisibility(View.GONE);
        }
        // A non-empty web link takes priority over the plain content. The link goes through
        // replaceDomain, gets the suffix from getVersionSuffix, and loads in the web view while
        // the text view is hidden. An empty link shows getContent in the text view instead.
        // getLinkWeb must not return null here.
        if (news.getLinkWeb().length() > 0) {
            contentWebView.clearCache(true);
            contentWebView.loadUrl(new StringBuilder()
                    .append(FormatUtils.replaceDomain(news.getLinkWeb())).append(
                            CommentTypeManager.getVersionSuffix(news.getLinkWeb())).toString());
            webContainer.setVisibility(View.VISIBLE);
            contentText.setVisibility(View.GONE);
        } else {
            webContainer.setVisibility(View.GONE);
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(news.getContent());
        }
        commentCount2.setText(new StringBuilder().append(
                FormatUtils.formatCompact((double) news.getTotalComment())).toString());
        shareCount2.setText(new StringBuilder()
                .append(FormatUtils.formatCompact((double) news.getTotalShare())).toString());
        // Loads the signed-in user's avatar next to the comment box.
        UserAccountHelper.getInstance(getApplicationContext()).loadAvatar(userAvatar);
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to the Facebook callback manager, so the share dialog's
        // registered callback can fire.
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // The share request is created lazily on the first result of any kind.
        if (shareRequest == null) {
            shareRequest = new DoResultLoader(getApplicationContext());
        }
        // Request code 29 with RESULT_OK counts as a finished share. The server is told through
        // loadDoResult and the local total rises by one, for example 7 becomes 8. Both share
        // counters then show the plain number.
        if (requestCode == 29 && resultCode == RESULT_OK) {
            shareRequest.loadDoResult(news.getID(), AppManager.getInstance().getSecureKey());
            news.setTotalShare(news.getTotalShare() + 1);
            shareCount.setText(new StringBuilder().append(news.getTotalShare()).toString());
            shareCount2.setText(new StringBuilder().append(news.getTotalShare()).toString());
        }
    }

    @Override
    public void onBackPressed() {
        // goBack moves the web view one step back and onPause halts its extra processing. Any
        // exception from either is ignored, so leaving the screen goes ahead.
        try {
            contentWebView.goBack();
            contentWebView.onPause();
        } catch (Exception ex) {
        }
        // Opened from a service, the screen brings HomeActivity forward, reusing an existing
        // instance in the task, and then finishes. Otherwise the default back handling applies.
        if (startedFromService) {
            Intent homeIntent = new Intent(this, HomeActivity.class);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(homeIntent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_share:
            case R.id.iv_share_2:
                // Sharing needs a signed-in user. Otherwise an alert is shown and the options menu
                // never opens.
                if (!UserAccountHelper.getInstance(getApplicationContext()).isLoggedIn()) {
                    DialogHelper.showAlert(this, getResources()
                            .getString(R.string.str_you_need_logging_in_to_use_this_function));
                    break;
                }
                AlertDialog.Builder shareOptionsBuilder = new AlertDialog.Builder(this);
                shareOptionsBuilder.setTitle(new StringBuilder().append(
                        getResources().getString(R.string.str_share_via)).append(":").toString());
                // NewsShareOptionsListener receives the index of the chosen entry among the three
                // shareOptions.
                shareOptionsBuilder.setItems(shareOptions, new NewsShareOptionsListener(this));
                shareOptionsBuilder.show();
                break;
            case R.id.tv_button_post:
                if (!UserAccountHelper.getInstance(getApplicationContext()).isLoggedIn()) {
                    DialogHelper.showAlert(this, DialogHelper.loginRequiredMessage);
                    break;
                }
                // The untrimmed text is what gets posted. Trimming is used only for the length
                // checks.
                String commentText = commentInput.getText().toString();
                if (commentText.trim().length() == 0) {
                    DialogHelper.showMessageDialog(this, "", getResources().getString(
                            R.string.str_please_enter_your_comment));
                    break;
                }
                // A trimmed length of 1 to 1024 is accepted. For example, "  hi " has a trimmed
                // length of 2 and is posted. Empty text already broke out above.
                if (commentText.trim().length() > 0 && commentText.trim().length() <= 1024) {
                    // The bus and its callback are created once and reused for later posts, so
                    // replies go to NewsCommentPostCallback.
                    if (commentPostRequest == null) {
                        commentPostRequest = new CommentBus(this);
                        commentPostRequest.setListener(new NewsCommentPostCallback(this));
                    }
                    CommentDTO comment = new CommentDTO();
                    comment.setContent(commentText);
                    comment.setUserID(UserAccountHelper.getInstance(getApplicationContext()).userId);
                    comment.setObjectTypeID(12);
                    comment.setObjectID(news.getID());
                    comment.setPlatformID(CommentTypeManager.hardLevel);
                    comment.setStyleID(-1);
                    commentPostRequest.saveComment(comment, AppManager.getInstance().getSecureKey());
                    // The keyboard is hidden and the input cleared right after sending, without
                    // waiting for the server's reply.
                    KeyboardUtils.hideKeyboard(this);
                    commentInput.setText("");
                    break;
                }
                // Reached only when the trimmed text is longer than 1024 characters.
                DialogHelper.showMessageDialog(this, "", "B\u00ecnh lu\u1eadn t\u1eeb 1 \u0111\u1ebfn 1024 k\u00ed t\u1ef1.");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_detail_activity);
        header = (LinearLayout) findViewById(R.id.ll_header);
        backButton = findViewById(R.id.v_button_back);
        backButton.setOnClickListener(new NewsDetailBackListener(this));
        titleText = (TextView) findViewById(R.id.tv_title_header);
        userContainer = (LinearLayout) findViewById(R.id.ll_news_detail_user_container);
        avatar = (ImageView) findViewById(R.id.iv_avatar);
        usernameText = (TextView) findViewById(R.id.tv_username);
        friendCount = (TextView) findViewById(R.id.tv_total_friend);
        reviewCount = (TextView) findViewById(R.id.tv_total_review);
        tipCount = (TextView) findViewById(R.id.tv_total_tip);
        newsTitle = (TextView) findViewById(R.id.tv_title_news);
        createDate = (TextView) findViewById(R.id.tv_tutorial_create_day);
        shareButton = (ImageView) findViewById(R.id.iv_share);
        shareCount = (TextView) findViewById(R.id.tv_total_share_news);
        commentCount = (TextView) findViewById(R.id.tv_total_comment);
        contentText = (TextView) findViewById(R.id.tv_content_news);
        webContainer = (LinearLayout) findViewById(R.id.ll_content_news_by_web);
        loadingLayout = (LinearLayout) findViewById(R.id.loading_news);
        contentWebView = (WebView) findViewById(R.id.wv_content_news);
        viewCount = (TextView) findViewById(R.id.tv_view_total);
        shareButton2 = (ImageView) findViewById(R.id.iv_share_2);
        shareCount2 = (TextView) findViewById(R.id.tv_total_share_news_2);
        commentCount2 = (TextView) findViewById(R.id.tv_total_comment_2);
        commentContainer = (LinearLayout) findViewById(R.id.lv_list_comment_news);
        postButton = (TextView) findViewById(R.id.tv_button_post);
        commentInput = (EditText) findViewById(R.id.et_input_review);
        userAvatar = (ImageView) findViewById(R.id.iv_user_avatar);
        // When started from a service, the screen sets up the screen size, the checksum value,
        // AppManager and the image loader config here, before anything below uses them.
        startedFromService = getIntent().getBooleanExtra("EXTRA_START_FROM_SERVICE", false);
        if (startedFromService) {
            ScreenUtils.initScreenSize(this);
            ChecksumCalculator.getInstance().computeValue(this);
            AppManager.getOrCreate(getApplicationContext());
            ImageLoaderConfig.getInstance(getApplicationContext());
        }
        // Set to -1 when the extra is missing. This ID drives both the news request and
        // loadComments.
        newsId = getIntent().getIntExtra("EXTRA_NEWS_ID", -1);
        news = (NewsDTO) getIntent().getSerializableExtra("EXTRA_NEWS_INFO");
        // Without a passed-in NewsDTO, the screen stays unbound until NewsDetailLoadCallback
        // receives the loader's reply.
        if (news == null) {
            if (newsRequest == null) {
                newsRequest = new NewsLoader(this);
            }
            newsRequest.setListener(new NewsDetailLoadCallback(this));
            newsRequest.loadNews(newsId, AppManager.getOrCreate(getApplicationContext()).getSecureKey());
        } else {
            // Binding runs first, then comments are requested, and setupViews attaches the click
            // handlers last.
            bindNewsData();
            loadComments();
            setupViews();
        }
        intent = new Intent();
        // The manager must exist before the share dialog registers NewsShareCallback with it.
        // onActivityResult forwards results to the same manager.
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, new NewsShareCallback(this));
    }

    /*
     * (non-Javadoc)
     * @see android.support.v4.app.FragmentActivity#onDestroy()
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /*
     * (non-Javadoc)
     * @see android.support.v4.app.FragmentActivity#onPause()
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    /*
     * (non-Javadoc)
     * @see android.support.v4.app.FragmentActivity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * On save instance state.
     *
     * @param outState the out state
     * @see android.support.v4.app.FragmentActivity#onSaveInstanceState(android.os.Bundle)
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
