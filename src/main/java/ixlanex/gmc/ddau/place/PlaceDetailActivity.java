/*
 * Drives the detail screen for one place: onCreate binds the views and hides its content sections
 * and popups. It then requests the place by the id in EXTRA_PLACE_ID, together with the device
 * location, the user id and a secure key, and also requests the report types. Responses come back
 * through small callback objects built with this activity; they call into its show and load
 * methods, which fill fragment containers or send follow-up requests keyed by place.getID(). One
 * int, popupState, records which overlay popup is open, and all popups share a single
 * overlayLayer; onBackPressed and handleBack read popupState to decide what a back press closes.
 * Child screens are started with request codes, and onActivityResult uses those codes to refresh
 * counts or update the list fragments.
 */
package ixlanex.gmc.ddau.place;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.adapter2.ChecksumCalculator;
import ixlanex.gmc.bus.fetch.ReportTypeFetcher;
import ixlanex.gmc.bus.bookmark.BookmarkGroupLoader;
import ixlanex.gmc.bus.bookmark.DoResultLoader;
import ixlanex.gmc.bus.fetch2.CheckinListBus;
import ixlanex.gmc.bus.fetch2.PhotoRequester;
import ixlanex.gmc.bus.fetch2.PhotoUserQuery;
import ixlanex.gmc.bus.fetch2.PlaceBasicQuery;
import ixlanex.gmc.bus.fetch2.PlaceDetailBus;
import ixlanex.gmc.bus.fetch2.PlaceRequester;
import ixlanex.gmc.bus.fetch2.ProductGroupRequester;
import ixlanex.gmc.bus.fetch2.ReviewBasicQuery;
import ixlanex.gmc.bus.fetch2.UserListBus;
import ixlanex.gmc.bus.tip.PlaceTipActionBus;
import ixlanex.gmc.bus.tip.PlaceTipBus;
import ixlanex.gmc.bus.tip.ReviewActionBus;
import ixlanex.gmc.bus.tip.ReviewBasicBus;
import ixlanex.gmc.bus.request.DoResultBus;
import ixlanex.gmc.bus.request.ThemeRequest;
import ixlanex.gmc.bus.request.UserBasicBus;
import ixlanex.gmc.bus.request2.CheckinManager;
import ixlanex.gmc.bus.request2.PlaceReportBus;
import ixlanex.gmc.ddau.AplicationDDAU;
import ixlanex.gmc.ddau.ListUserFragment;
import ixlanex.gmc.ddau.PlaceUserImagesFragment;
import ixlanex.gmc.ddau.PopupOptionFragment;
import ixlanex.gmc.ddau.PostImageActivity;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.ddau.bookmark.BookmarkCreateGroupBookmarkFragment;
import ixlanex.gmc.ddau.bookmark.BookmarkListBookmarkGroupFragment;
import ixlanex.gmc.ddau.bookmark.BookmarkListObjectBookmarkActivity;
import ixlanex.gmc.ddau.home.HomeActivity;
import ixlanex.gmc.ddau.loader.FilteredUserLoader;
import ixlanex.gmc.ddau.loader.FriendsPagedLoader;
import ixlanex.gmc.ddau.place.fromuser.ReviewCreate_EditReviewActivity;
import ixlanex.gmc.ddau.place.fromuser.ReviewListReviewOfPlaceActivity;
import ixlanex.gmc.ddau.place.fromuser.ReviewListReviewOfPlaceFragment;
import ixlanex.gmc.ddau.place.fromuser.TipCreate_EditTipActivity;
import ixlanex.gmc.ddau.place.fromuser.TipDetailActivity;
import ixlanex.gmc.ddau.place.fromuser.TipListTipOfPlaceActivity;
import ixlanex.gmc.ddau.place.fromuser.TipListTipOfPlaceFragment;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.dto.BookmarkGroupDTO;
import ixlanex.gmc.dto.CheckinDTO;
import ixlanex.gmc.dto.PhotoDTO;
import ixlanex.gmc.dto.PhotoUserDTO;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.dto.PlaceDTO;
import ixlanex.gmc.dto.PlaceReportDTO;
import ixlanex.gmc.dto.ReportTypeDTO;
import ixlanex.gmc.dto.UserBasicDTO;
import ixlanex.gmc.dto.UserBasicWithFriendDTO;
import ixlanex.gmc.dto.place.ReviewBasicDTO;
import ixlanex.gmc.dto.place.TipDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.ConfigHolder;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.KeyboardUtils;
import ixlanex.gmc.util.LocationHelper;
import ixlanex.gmc.util.RepeatTimer;
import ixlanex.gmc.util.ScreenUtils;
import ixlanex.gmc.util.UserAccountHelper;

/**
 * Most fields are package-private or public, so other classes in this package can reach them, such
 * as the callback and listener classes created with this activity. Some request objects below are
 * created once and reused with a fresh listener on each call; others are recreated on every call
 * and kept only so onBackPressed can clear them.
 */
public class PlaceDetailActivity extends TrackedActivity {
	List<CheckinDTO> checkinList;
	List<UserBasicWithFriendDTO> checkinUsers;
	List<UserBasicWithFriendDTO> reviewUsers;
	List<UserBasicWithFriendDTO> likeUsers;
	/**
	 * bookmarkGroups is read by showSelectBookmarkGroup, so it must hold the loaded groups before
	 * that method runs.
	 */
	List<BookmarkGroupDTO> bookmarkGroups;
	/**
	 * sendReport picks an entry by the index chosen in the dialog built from reportItems, so
	 * reportItems and reportTypes must list the same types in the same order.
	 */
	List<ReportTypeDTO> reportTypes;
	private PlaceRequester placeDetailRequest;
	/**
	 * Holds the PhotoRequester used by loadPhotoPage; it stays null until the first page is
	 * requested, hence the null check in onBackPressed.
	 */
	private PhotoRequester bookmarkRequest;
	/**
	 * reviewBasicBus, placeBasicQuery and photoUserQuery are replaced by a new object on every
	 * load call, while placeTipBus is created once; all four start null and are cleared by
	 * onBackPressed only if set.
	 */
	private ReviewBasicBus reviewBasicBus;
	private PlaceTipBus placeTipBus;
	private PlaceBasicQuery placeBasicQuery;
	private PhotoUserQuery photoUserQuery;
	private CheckinListBus checkinListBus;
	private BookmarkGroupLoader bookmarkGroupLoader;
	/**
	 * Two separate UserBasicBus instances, so likePlace and unlikePlace each keep their own
	 * listener; both are created on first use.
	 */
	private UserBasicBus userBasicBus;
	private UserBasicBus userBasicBus2;
	private UserListBus userListBus;
	private ReviewBasicQuery reviewBasicQuery;
	private ReportTypeFetcher reportTypeFetcher;
	private ReviewActionBus reviewActionBus;
	private View backButton;
	private LinearLayout optionLayout;
	ScrollView scrollView;
	ImageView backgroundImage;
	LinearLayout photoListLayout;
	LinearLayout relatedPlaceLayout;
	private LinearLayout reviewHighlightLayout;
	LinearLayout reviewListLayout;
	LinearLayout tipListLayout;
	private TextView viewReviewButtonTop;
	private TextView viewReviewButton;
	private TextView viewTipButton;
	private LinearLayout ratingGoodLayout;
	private LinearLayout ratingRatherGoodLayout;
	private LinearLayout ratingAverageLayout;
	private LinearLayout ratingBadLayout;
	private LinearLayout ratingWorstLayout;
	TextView ratingGoodCount;
	TextView ratingRatherGoodCount;
	TextView ratingAverageCount;
	TextView ratingBadCount;
	TextView ratingWorstCount;
	/**
	 * Created in onCreate with FacebookShareCallback registered through callbackManager;
	 * shareOnFacebook shows links through it.
	 */
	private ShareDialog shareDialog;
	private CallbackManager callbackManager;
	/**
	 * True when the launching intent set EXTRA_START_FROM_SERVICE; it forces the app singletons to
	 * be set up in onCreate and makes back go to HomeActivity instead of the previous screen.
	 */
	private boolean startFromService;
	private PlaceTipActionBus placeTipActionBus;
	/**
	 * Labels for the report dialog; showReportOptions passes them unchanged to
	 * AlertDialog.Builder.setItems.
	 */
	CharSequence[] reportItems;
	/**
	 * Set by showMap and cleared by onBackPressed, which pops the map before any other back
	 * handling while this is non-null.
	 */
	PlaceMapFragment mapFragment;
	private LinearLayout totalWarningLayout;
	private TextView totalWarningText;
	private LinearLayout totalBookmarkLayout;
	private TextView totalBookmarkText;
	private LinearLayout totalPhotoLayout;
	private TextView totalPhotoText;
	private LinearLayout totalLikeLayout;
	private TextView totalLikeText;
	private LinearLayout totalViewLayout;
	private TextView totalViewText;
	/**
	 * Assigned by showProgress; dismissProgress dereferences it, so that method must only run
	 * after showProgress has run at least once.
	 */
	ProgressDialog progressDialog;
	private RelativeLayout quickPostLayout;
	private QuickPostFragment quickPostFragment;
	/**
	 * Holds one of the state constants below. showTotalPopup, showMenuOption, showAddBookmark,
	 * showCreateGroupBookmark and the user-list methods set their own state, and every hide method
	 * resets it to stateNone, which onBackPressed treats as no popup open.
	 */
	int popupState;
	private LinearLayout totalValueLayout;
	private LinearLayout ratingDetailLayout;
	private LinearLayout listUserPopupLayout;
	private FrameLayout menuOptionLayout;
	private LinearLayout selectGroupBookmarkLayout;
	private LinearLayout createGroupBookmarkLayout;
	/**
	 * One overlay shared by all popups: the popup show methods make it visible and every hide
	 * method sets it to GONE, so hiding any popup also removes the overlay.
	 */
	private View overlayLayer;
	private TextView addBookmarkText;
	private DoResultLoader doResultLoader;
	CheckinManager checkinManager;
	public boolean isResumed;
	/**
	 * Created on the first scrollHeader call with a PlaceDetailRefreshCallback listener;
	 * scrollHeader stops it before moving the bar and starts it again afterwards.
	 */
	public RepeatTimer floatingButtonAnimator;
	/**
	 * Change in scroll position since the previous scrollHeader call; positive when scrollY grows.
	 */
	public int scrollDelta;
	/**
	 * phoneNumbers holds the split pieces as returned and phoneItems the trimmed copies in the
	 * same order, so an index chosen in the call dialog refers to the same number in both.
	 */
	String[] phoneNumbers;
	CharSequence[] phoneItems;
	/**
	 * showTotalPopup adds these two into one photo figure.
	 */
	int photoTotal;
	int photoUserTotal;
	/**
	 * Page index and page size for the request in loadTipsPage; resetReviewPage puts the page back
	 * to 0.
	 */
	int reviewPage = 0;
	int reviewPageSize = 20;
	// Cac trang thai
	private final int stateNone = 0;
	/**
	 * As private final ints with constant initialisers these are compile-time constants, which
	 * lets handleBack use them as switch case labels.
	 */
	private final int stateTotal = 1;
	private final int stateRatingDetail = 2;
	private final int stateListUser = 3;
	private final int stateMenuOption = 4;
	private final int stateSelectBookmark = 5;
	private final int stateCreateBookmark = 6;
	int photoPage = 0;
	List<PhotoDTO> photoList = new ArrayList<PhotoDTO>();
	/**
	 * Previous scroll position seen by scrollHeader, used to compute scrollDelta.
	 */
	public int lastScrollY = 0;
	/**
	 * Labels for the share chooser; ShareDialogClickListener receives the chosen index, which
	 * follows this order.
	 */
	CharSequence[] shareItems = new CharSequence[] { "Facebook", "DDAU",
			"Copy link" };
	/**
	 * Place id from EXTRA_PLACE_ID, or -1 when the extra is missing. loadPlaceReviews,
	 * setFollowState, sendReport and the user-list loaders use it directly, while most other
	 * requests read place.getID().
	 */
	int placeId;
	/**
	 * Most request and open methods dereference this, so they must not run while it is null.
	 */
	PlaceDTO place;
	List<ReviewBasicDTO> reviews;
	List<TipDTO> tips;
	PlaceDetailFragment placeDetailFragment;
	ReviewListReviewOfPlaceFragment reviewFragment;
	TipListTipOfPlaceFragment tipFragment;
	PlaceRelatedFragment relatedPlaceFragment;
	PlaceUserImagesFragment photoFragment;
	ListUserFragment listUserFragment;
	private BookmarkListBookmarkGroupFragment bookmarkListFragment;
	private BookmarkCreateGroupBookmarkFragment createGroupFragment;
	private PopupOptionFragment popupOptionFragment;
	/**
	 * Registered on ConfigHolder in onCreate and onResume; kept so onDestroy can tell whether the
	 * holder still points at this instance's callback.
	 */
	private PlaceDetailUiCallback uiCallback;

	/**
	 * Request codes match the startActivityForResult calls: 1 from openReviewCreate, 3 from
	 * openTipDetail, 4 from openTipCreate and 13 from openPostImage; codes 0, 2, 5 and 23 come
	 * from launches made elsewhere. Every case except 23 acts only on RESULT_OK, and codes not
	 * listed are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 0:
			if (resultCode == Activity.RESULT_OK) {
				// Without the extra the action code is 0. A result flagged EXTRA_REVIEW_IS_HOT is
				// ignored; action code 1 reloads through loadCheckinCount and lowers the first
				// total by one, and any other code hands the whole intent to reviewFragment.
				int actionResult = data.getIntExtra(
						"EXTRA_ACTION_RESULT_CODE", 0);
				if (!(data.getBooleanExtra("EXTRA_REVIEW_IS_HOT", false))) {
					if (actionResult == 1) {
						loadCheckinCount();

						placeDetailFragment.updateTotals(-1, 0, 0);
					} else {
						reviewFragment.applyLikeResult(data);

					}
				}

			}
			break;
		case 1:
			if (resultCode == Activity.RESULT_OK) {
				// Success from openReviewCreate: reload through loadCheckinCount and raise the
				// first total by one, the counterpart of the -1 in case 0.
				loadCheckinCount();
				placeDetailFragment.updateTotals(1, 0, 0);
			}
			break;
		case 2:
			if (resultCode == Activity.RESULT_OK) {
				reviewFragment.applyLikeResult(data);
			}
			break;
		case 3:
			if (resultCode == Activity.RESULT_OK) {
				// Defaults to 3 when absent; action code 4 reloads through loadReviewTotal and
				// lowers the second total by one, and anything else is passed to
				// tipFragment.updateTip.
				int actionResult = data.getIntExtra(
						"EXTRA_ACTION_RESULT_CODE", 3);
				if (actionResult == 4) {
					loadReviewTotal();
					placeDetailFragment.updateTotals(0, -1, 0);
				} else {
					tipFragment.updateTip(data);
				}
			}
			break;
		case 4:
			if (resultCode == Activity.RESULT_OK) {
				// Success from openTipCreate: reload through loadReviewTotal and raise the second
				// total by one, the counterpart of the -1 in case 3.
				loadReviewTotal();
				placeDetailFragment.updateTotals(0, 1, 0);
			}
			break;
		case 5:
			if (resultCode == Activity.RESULT_OK) {
				tipFragment.updateTip(data);
			}
			break;
		case 13:
			if (resultCode == Activity.RESULT_OK) {
				// Success from openPostImage refreshes the photo data through loadPhotoCount.
				loadPhotoCount();
			}
			break;
		case 23:
			// Rebuilds the list from the extras photoUser0 to photoUser(numObject-1); with
			// numObject 2 it reads photoUser0 and photoUser1. This local shadows the photoList
			// field, which stays untouched. The case does not check resultCode, so it relies on
			// data and its extras being present.
			List<PhotoUserDTO> photoList = new ArrayList<PhotoUserDTO>();
			int num = data.getExtras().getInt("numObject");
			for(int i =0;i<num;i++){
				PhotoUserDTO photo = (PhotoUserDTO) data.getSerializableExtra("photoUser"+i);
				photoList.add(photo);
			}
			// From picks the receiver: 1 photoFragment, 2 placeDetailFragment, 3 reviewFragment
			// and 4 tipFragment, the last two also getting the Number extra; any other value drops
			// the list.
			if(data.getExtras().getInt("From") ==1){
				photoFragment.syncLikes(photoList);
			}else if(data.getExtras().getInt("From") ==2){
				placeDetailFragment.updatePhotoLikes(photoList);
				
			}else if(data.getExtras().getInt("From") ==3){
				reviewFragment.syncPhotoLikes(photoList,data.getExtras().getInt("Number"));
			}else if(data.getExtras().getInt("From") ==4){
				tipFragment.syncLikes(photoList,data.getExtras().getInt("Number"));
			}
		}
	}

	/**
	 * Back is handled in this order: an open map, then leaving the screen when no popup is open,
	 * then popping the bookmark group back stack, then closing the current popup.
	 */
	@Override
	public void onBackPressed() {
		if (mapFragment != null) {
			// Undoes the replace that showMap added to the back stack; nulling the field lets the
			// next back press reach the popup logic and makes the next showMap build a fresh
			// fragment.
			mapFragment.getFragmentManager().popBackStackImmediate();
			mapFragment = null;
			return;
		}
		if (popupState == stateNone) {
			// Each of these requesters is created lazily by its load method, so any of them may
			// still be null here; those that exist are cleared before the screen closes.
			if (bookmarkRequest != null) {
				bookmarkRequest.clear();
			}
			if (reviewBasicBus != null) {
				reviewBasicBus.clearListener();
			}
			if (placeTipBus != null) {
				placeTipBus.clearListener();
			}
			if (placeBasicQuery != null) {
				placeBasicQuery.clear();
			}
			if (photoUserQuery != null) {
				photoUserQuery.clear();
			}
			if (startFromService) {
				// REORDER_TO_FRONT brings an existing HomeActivity in the task forward instead of
				// starting another, and finish removes this screen.
				Intent intent = new Intent(this, HomeActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);
				finish();
			} else {
				super.onBackPressed();
				finish();
			}
		} else
		// back cho bookmark group
		if (popupState == stateSelectBookmark && bookmarkListFragment != null
				&& bookmarkListFragment.getFragmentManager()
						.getBackStackEntryCount() > 0) {
			// While group selection is open, a back press first pops that fragment's back stack;
			// otherwise the open popup is closed.
			bookmarkListFragment.getFragmentManager()
					.popBackStackImmediate();
		} else {
			handleBack();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.place_detail_activity);
		/*
		 * Initial UI components
		 */
		backButton = findViewById(R.id.ll_button_back);
		// The back button starts with BackClickListener; bindClickListeners later swaps it for
		// BackClickListener2.
		backButton.setOnClickListener(new BackClickListener(this));
		optionLayout = (LinearLayout) this
				.findViewById(R.id.ll_place_detail_option);
		backgroundImage = (ImageView) findViewById(R.id.iv_place_background_image);
		scrollView = (ScrollView) this.findViewById(R.id.sv_detail_main_scroll);
		photoListLayout = (LinearLayout) this
				.findViewById(R.id.ll_fragment_list_image_by_user);
		relatedPlaceLayout = (LinearLayout) this
				.findViewById(R.id.ll_fragment_list_related_place);
		reviewHighlightLayout = (LinearLayout) this
				.findViewById(R.id.ll_list_review_highlight);
		reviewListLayout = (LinearLayout) this
				.findViewById(R.id.ll_list_review);
		tipListLayout = (LinearLayout) this.findViewById(R.id.ll_list_tip);
		viewReviewButtonTop = (TextView) findViewById(R.id.tv_button_view_review_1);

		viewReviewButton = (TextView) findViewById(R.id.tv_button_view_review);
		viewTipButton = (TextView) findViewById(R.id.tv_button_view_tip);
		ratingGoodLayout = (LinearLayout) findViewById(R.id.ll_review_good);
		ratingRatherGoodLayout = (LinearLayout) findViewById(R.id.ll_review_rather_good);
		ratingAverageLayout = (LinearLayout) findViewById(R.id.ll_review_average);
		ratingBadLayout = (LinearLayout) findViewById(R.id.ll_review_bad);
		ratingWorstLayout = (LinearLayout) findViewById(R.id.ll_review_worst);
		ratingGoodCount = (TextView) findViewById(R.id.tv_review_good_quantity);
		ratingRatherGoodCount = (TextView) findViewById(R.id.tv_review_rather_good_quantity);
		ratingAverageCount = (TextView) findViewById(R.id.tv_review_average_quantity);
		ratingBadCount = (TextView) findViewById(R.id.tv_review_bad_quantity);
		ratingWorstCount = (TextView) findViewById(R.id.tv_review_worst_quantity);

		// The five content sections start hidden; nothing in onCreate shows them again.
		photoListLayout.setVisibility(View.GONE);
		relatedPlaceLayout.setVisibility(View.GONE);
		reviewHighlightLayout.setVisibility(View.GONE);
		reviewListLayout.setVisibility(View.GONE);
		tipListLayout.setVisibility(View.GONE);
		overlayLayer = findViewById(R.id.v_prevent_click_under_layer);
		totalValueLayout = (LinearLayout) this
				.findViewById(R.id.ll_popup_total_value);
		ratingDetailLayout = (LinearLayout) this
				.findViewById(R.id.ll_popup_rating_detail);
		listUserPopupLayout = (LinearLayout) this
				.findViewById(R.id.ll_popup_list_user);
		menuOptionLayout = (FrameLayout) this
				.findViewById(R.id.ll_popup_menu_option);

		selectGroupBookmarkLayout = (LinearLayout) this
				.findViewById(R.id.ll_popup_select_group_bookmark);

		createGroupBookmarkLayout = (LinearLayout) this
				.findViewById(R.id.ll_popup_create_group_bookmark);
		// These hide calls need the popup layouts and overlayLayer found above, so they must stay
		// after those lookups; each one also resets popupState, leaving it at stateNone.
		hideTotalPopup();
		hideRatingDetail();
		hideListUserPopup();
		hideMenuOption();
		hideSelectBookmarkGroup();
		hideCreateGroupBookmark();
		quickPostLayout = (RelativeLayout) findViewById(R.id.rl_quick_post);
		// These fragments are declared in the layout and found by id rather than created here;
		// bindClickListeners and showMenuOption later use popupOptionFragment and
		// quickPostFragment without null checks.
		placeDetailFragment = (PlaceDetailFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_info);
		popupOptionFragment = (PopupOptionFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_popup_menu);
		
		quickPostFragment = (QuickPostFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_quick_post);
		// The total rows are looked up inside totalValueLayout rather than in the whole window.
		totalWarningLayout = (LinearLayout) totalValueLayout
				.findViewById(R.id.ll_total_warning);
		totalWarningText = (TextView) totalValueLayout
				.findViewById(R.id.tv_total_warning);
		totalBookmarkLayout = (LinearLayout) totalValueLayout
				.findViewById(R.id.ll_total_bookmark);
		totalBookmarkText = (TextView) totalValueLayout
				.findViewById(R.id.tv_total_bookmark);
		totalPhotoLayout = (LinearLayout) totalValueLayout
				.findViewById(R.id.ll_total_photo);
		totalPhotoText = (TextView) totalValueLayout
				.findViewById(R.id.tv_total_photo);
		totalLikeLayout = (LinearLayout) totalValueLayout
				.findViewById(R.id.ll_total_like);
		totalLikeText = (TextView) totalValueLayout
				.findViewById(R.id.tv_total_like);
		totalViewLayout = (LinearLayout) totalValueLayout
				.findViewById(R.id.ll_total_view);
		totalViewText = (TextView) totalValueLayout
				.findViewById(R.id.tv_total_view);
		/*
		 * Hide keyboard on start
		 */
		KeyboardUtils.setSoftInputHidden(this);
		/*
		 * Get request parameters
		 */
		Intent intent = getIntent();
		placeId = intent.getIntExtra("EXTRA_PLACE_ID", -1);
		startFromService = intent.getBooleanExtra("EXTRA_START_FROM_SERVICE",
				false);
		/*
		 * Initial dependency object
		 */
		if (startFromService || AppManager.getInstance() == null) {
			ScreenUtils.initScreenSize(this);
			ChecksumCalculator.getInstance().computeValue(this);
			AppManager.getOrCreate(getApplicationContext());
			ImageLoaderConfig.getInstance(getApplicationContext());
		}

		/*
		 * Fetch place detail
		 */
		int placeId = this.placeId;
		Double latitude = LocationHelper.getInstance(getApplicationContext())
				.getLatitude();
		Double longitude = LocationHelper.getInstance(getApplicationContext())
				.getLongitude();
		// The listener is attached before fetchPlace so the response has a receiver;
		// PlaceLoadCallback gets this activity.
		placeDetailRequest = new PlaceRequester(this);

		placeDetailRequest.setListener(new PlaceLoadCallback(this));
		placeDetailRequest
				.fetchPlace(
						placeId,
						latitude,
						longitude,
						UserAccountHelper
								.getInstance(getApplicationContext()).userId,
						AppManager.getOrCreate(getApplicationContext())
								.getSecureKey());
		/*
		 * Fetch report types
		 */
		if (reportTypeFetcher == null) {
			reportTypeFetcher = new ReportTypeFetcher(getApplicationContext());
		}
		// The fetcher is created only if absent, then given a fresh ReportTypeCallback before the
		// request.
		reportTypeFetcher.setListener(new ReportTypeCallback(this));
		reportTypeFetcher.loadReportType(AppManager.getInstance()
				.getSecureKey());
		/*
		 * Register config holder callback
		 */
		uiCallback = new PlaceDetailUiCallback(this);
		ConfigHolder.getInstance().callback = uiCallback;
		/*
		 * Initialize sharing support
		 */
		callbackManager = CallbackManager.Factory.create();
		// ShareDialog results go to FacebookShareCallback through callbackManager.
		shareDialog = new ShareDialog(this);
		shareDialog.registerCallback(callbackManager,
				new FacebookShareCallback(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.place_detail, menu);
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Identity check, so destroying an older instance leaves in place a callback that a newer
		// screen registered.
		if (ConfigHolder.getInstance().callback == uiCallback) {
			ConfigHolder.getInstance().callback = null;
		}

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (quickPostLayout != null) {
			// Resets the floating quick post bar to offset 0, the same top position snapHeader
			// uses, so an offset left from before the pause is dropped.
			quickPostLayout.setY(0);
		}
		if (uiCallback != null) {
			ConfigHolder.getInstance().callback = uiCallback;
		}
		isResumed = true;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * Hien thi hop thoai dang xu ly
	 */
	private void showProgress(String title, String message) {
		// Indeterminate dialog stored in progressDialog; deleteTip and deleteReview call this
		// before submitting, and dismissProgress closes it.
		progressDialog = ProgressDialog.show(this, title, message, true);
	}

	/**
	 * Follow or unfollow this place for the current user.
	 */
	void toggleFollow(boolean follow) {
		// Follow goes through DoResultBus.loadPage and unfollow through ThemeRequest.loadTheme,
		// both with the user id, place.getID() and the constant 1; the response goes to
		// PlaceFollowCallback or PlaceUnfollowCallback.
		if (follow) {
			DoResultBus followBus = new DoResultBus(this);
			followBus.setListener(new PlaceFollowCallback(this));
			followBus.loadPage(
					UserAccountHelper.getInstance(getApplicationContext()).userId,
					place.getID(), 1, AppManager.getInstance().getSecureKey());
		} else {
			ThemeRequest unfollowBus = new ThemeRequest(this);
			unfollowBus.setListener(new PlaceUnfollowCallback(this));
			unfollowBus.loadTheme(
					UserAccountHelper.getInstance(getApplicationContext()).userId,
					place.getID(), 1, AppManager.getInstance().getSecureKey());
		}
	}

	public static void doNothing() {
	}

	/**
	 * Hien thi ban do tren man hinh chi tiet
	 */
	void showMap(List items) {
		// One map fragment is reused while it exists; setPlaces runs on every call with the new
		// items, and the replace is added to the back stack so onBackPressed can pop it.
		if (mapFragment == null) {
			mapFragment = new PlaceMapFragment();
			mapFragment.setPlaceSelectedListener(new FragmentRemover(this));
		}
		mapFragment.setPlaces(items);
		FragmentTransaction transaction = this.getSupportFragmentManager()
				.beginTransaction();
		transaction.replace(R.id.ll_map_for_detail, mapFragment);
		transaction.addToBackStack(null);
		transaction.commit();
	}

	/**
	 * Hoi xac nhan truoc khi goi dien
	 */
	void confirmCall(String phoneNumber) {
		// The agree label sits on the negative button and carries CallPhoneClickListener with the
		// number, while the cancel label sits on the positive button with DismissDialogListener.
		new AlertDialog.Builder(this)
				.setMessage(
						getResources()
								.getString(
										R.string.str_are_you_sure_you_want_to_make_this_call_to)
								+ " " + phoneNumber + " ?")
				.setNegativeButton(
						getResources().getString(R.string.str_agree),
						new CallPhoneClickListener(this, phoneNumber))
				.setPositiveButton(
						getResources().getString(R.string.str_cancel),
						new DismissDialogListener(this)).show();
	}

	void resetReviewPage() {
		// Makes the next loadTipsPage request start from page 0.
		reviewPage = 0;
	}

	void dismissProgress() {
		progressDialog.dismiss();
	}

	/**
	 * Gui checkin cho dia diem hien tai
	 */
	void checkin() {
		// The manager is created once and given a fresh PlaceCheckinCallback for each checkin. The
		// DTO takes its id and name from place, and the user id and profile name from
		// UserAccountHelper, so place and profile must both be set.
		if (checkinManager == null) {
			checkinManager = new CheckinManager(this);
		}
		checkinManager.setListener(new PlaceCheckinCallback(this));
		CheckinDTO checkinDTO = new CheckinDTO();
		checkinDTO.setCreateDate(null);
		checkinDTO.setIsDeleted(false);
		checkinDTO.setPlaceID(place.getID());
		checkinDTO.setPlaceName(place.getName());
		checkinDTO.setText("abc");
		checkinDTO.setUserID(UserAccountHelper
				.getInstance(getApplicationContext()).userId);
		checkinDTO.setUserName(UserAccountHelper
				.getInstance(getApplicationContext()).profile.getName());
		checkinManager.sendCheckin(checkinDTO,
				AppManager.getOrCreate(getApplicationContext()).getSecureKey());
	}

	/**
	 * Mo Activity dang hinh anh cho dia diem.
	 */
	void openPostImage() {
		Intent intent = new Intent(this, PostImageActivity.class);
		// The whole PlaceDTO travels in the intent; request code 13 makes onActivityResult call
		// loadPhotoCount on success.
		intent.putExtra("EXTRA_PLACE_INFO", place);
		startActivityForResult(intent, 13);
	}

	/**
	 * Mo Activity danh sach dia diem lien quan.
	 */
	public final void openRelatedPlaces() {

		// Started without a result, so nothing on this screen is refreshed on return.
		Intent intent = new Intent(this, PlaceRelatedActivity.class);
		intent.putExtra("EXTRA_NAME_PLACE", place.getName());
		intent.putExtra("EXTRA_ID_PLACE", place.getID());
		startActivity(intent);
	}

	/**
	 * Mo Activity danh sach danh gia dia diem.
	 */
	public final void openReviewList(int actionType, int point) {

		Intent intent = new Intent(this, ReviewListReviewOfPlaceActivity.class);
		intent.putExtra("EXTRA_NAME_PLACE", place.getName());
		intent.putExtra("EXTRA_ID_PLACE", place.getID());
		// actionType and point are passed through unchanged in EXTRA_LIST_REVIEW_TYPE and
		// EXTRA_POINT.
		intent.putExtra("EXTRA_LIST_REVIEW_TYPE", actionType);
		intent.putExtra("EXTRA_POINT", point);
		startActivity(intent);
	}

	/**
	 * Mo Activity danh sach tip dia diem.
	 */
	public final void openTipList() {

		Intent intent = new Intent(this, TipListTipOfPlaceActivity.class);
		intent.putExtra("EXTRA_NAME_PLACE", place.getName());
		intent.putExtra("EXTRA_ID_PLACE", place.getID());
		startActivity(intent);
	}

	/**
	 * Cuon header theo noi dung
	 */
	public final void scrollHeader(int scrollY) {
		// The timer is created on the first call; after that it is stopped before each move and
		// started again after it.
		if (floatingButtonAnimator == null) {
			floatingButtonAnimator = new RepeatTimer(300, 200);
			floatingButtonAnimator.listener = new PlaceDetailRefreshCallback(this);
			floatingButtonAnimator.start();
		}
		floatingButtonAnimator.stop();
		scrollDelta = scrollY - lastScrollY;
		// Adds a scaled scroll step to the bar's current Y: the delta times eight bar heights,
		// divided by the screen height. With Y 0, delta 30, bar height 100 and screen height 1200,
		// the step is 30*100*8/1200 = 20, so Y becomes 20. The next line clamps Y to between 0 and
		// the bar height.
		float pixelDelta = (quickPostLayout.getY() + (scrollDelta
				* quickPostFragment.getView().getHeight() * 8)
				/ ScreenUtils.screenHeight);
		float finalDelta = Math.min(
				Math.max(pixelDelta, 0),
				quickPostFragment.getView().getHeight());
		quickPostLayout.setY(finalDelta);
		lastScrollY = scrollY;

		floatingButtonAnimator.start();
	}

	/**
	 * Snap floating bar top or bottom
	 */
	public final void snapHeader() {
		// The threshold uses int division of the bar height: with height 101 it is 50, so Y 49.5
		// snaps to 0 and Y 50 snaps to 101.
		if (quickPostLayout.getY() < quickPostFragment.getView().getHeight() / 2) {
			quickPostLayout.setY(0);
		} else {
			quickPostLayout.setY(quickPostFragment.getView().getHeight());
		}
	}

	/**
	 * Hien thi danh sach diem nong
	 * 
	 * @param reviews
	 *            danh sach diem
	 */
	public final void showReviews(List<ReviewBasicDTO> reviews) {
		// Each call builds a new fragment that replaces the container's content without a back
		// stack entry; the reviewFragment field then points at it for onActivityResult.
		reviewFragment = new ReviewListReviewOfPlaceFragment();
		reviewFragment.setReviews(reviews);
		reviewFragment.setLoadMoreListener(new ReviewActionCallback(this));
		FragmentTransaction transaction = this.getSupportFragmentManager()
				.beginTransaction();
		transaction.replace(R.id.ll_fragment_list_review, reviewFragment);
		transaction.commit();
	}

	/**
	 * Hien thi danh sach tip
	 * 
	 * @param tips
	 *            danh sach tip
	 */
	public final void showTips(List<TipDTO> tips) {
		// Same pattern as showReviews; onActivityResult codes 3, 5 and 23 update the tipFragment
		// stored here.
		tipFragment = new TipListTipOfPlaceFragment();
		tipFragment.setTips(tips);
		tipFragment.setActionListener(new TipActionCallback(this));
		FragmentTransaction transaction = this.getSupportFragmentManager()
				.beginTransaction();
		transaction.replace(R.id.ll_fragment_list_tip, tipFragment);
		transaction.commit();
	}

	/**
	 * Hien thi danh sach dia diem lien quan
	 * 
	 * @param placeDTOs
	 *            danh sach dia diem
	 */
	public final void showRelatedPlaces(List<PlaceBasicDTO> placeDTOs) {
		relatedPlaceFragment = new PlaceRelatedFragment();
		relatedPlaceFragment.setPlaces(placeDTOs);
		relatedPlaceFragment.setListener(new PlaceBasicCallback(this));
		FragmentTransaction transaction = this.getSupportFragmentManager()
				.beginTransaction();
		transaction.replace(R.id.ll_fragment_list_related_place,
				relatedPlaceFragment);
		transaction.commit();
	}

	/**
	 * Hien thi danh sach hinh anh
	 * 
	 * @param photoUserDTOs
	 *            danh sach hinh anh
	 */
	public final void showPhotos(List<PhotoUserDTO> photoUserDTOs, int totalNo) {
		// Overwrites the place's id with the one from the intent before the fragment gets it, so
		// both carry placeId.
		place.setID(placeId);
		photoFragment = new PlaceUserImagesFragment();
		photoFragment.setPhotos(photoUserDTOs);
		photoFragment.setPlace(place);
		photoFragment.setTotalImages(totalNo);
		FragmentTransaction transaction = this.getSupportFragmentManager()
				.beginTransaction();
		transaction.replace(R.id.ll_fragment_list_image_by_user, photoFragment);
		transaction.commit();
		// Looks up ll_total_warning again into totalWarningLayout; any exception is swallowed and
		// the earlier reference kept.
		try {
			totalWarningLayout = (LinearLayout) totalValueLayout
					.findViewById(R.id.ll_total_warning);
		} catch (Exception e) {
		}
	}

	/**
	 * Hien thi avatar nguoi dung
	 * 
	 * @param users
	 *            danh sach nguoi dung
	 * @param title
	 *            tieu de
	 */
	public final void showUsers(List<UserBasicWithFriendDTO> users, String title) {
		// Unlike the other user-list methods, this one shows the given list directly and does not
		// null-check the layout fragment.
		listUserPopupLayout.setVisibility(View.VISIBLE);
		overlayLayer.setVisibility(View.VISIBLE);
		TextView tvTitle = (TextView) listUserPopupLayout
				.findViewById(R.id.tv_title_popup);
		tvTitle.setText(title);
		listUserFragment = (ListUserFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_listuser);
		listUserFragment.setUsers(users);
		popupState = stateListUser;
	}

	/*
	 * Share link via Facebook
	 */
	public final void shareOnFacebook(String url) {
		if (ShareDialog.canShow(ShareLinkContent.class)) {
			url = url.replace("&version=2", "");
			ShareLinkContent content = new ShareLinkContent.Builder()
					.setContentTitle(place.getName()).setContentDescription("")
					.setContentUrl(Uri.parse(url)).build();
			shareDialog.show(content);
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
	 * Hien thi danh sach nghuoi dung den checkin
	 */
	public final void showCheckinList() {
		listUserPopupLayout.setVisibility(View.VISIBLE);
		TextView tvTitle = (TextView) listUserPopupLayout
				.findViewById(R.id.tv_title_popup);
		// Same loader arguments as showCheckinUsers (user -1, type 7, flag false); only the title
		// differs, taken from a literal instead of a resource.
		tvTitle.setText("Danh s\u00e1ch checkin");
		overlayLayer.setVisibility(View.VISIBLE);
		listUserFragment = (ListUserFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_listuser);
		if (listUserFragment != null) {
			listUserFragment.showEmptyState();
			listUserFragment.presenter = new FilteredUserLoader(listUserFragment, -1, placeId, 7, false);
			listUserFragment.updatePaging(10, true);
		}
		popupState = stateListUser;
	}

	/**
	 * Hien thi danh sach nguoi dung da checkin
	 */
	public final void showCheckinUsers() {
		listUserPopupLayout.setVisibility(View.VISIBLE);
		overlayLayer.setVisibility(View.VISIBLE);
		TextView tvTitle = (TextView) listUserPopupLayout
				.findViewById(R.id.tv_title_popup);
		tvTitle.setText(getResources().getString(
				R.string.str_people_who_check_in));
		// The fragment is declared in the layout; if it is not found, the popup still opens with
		// only its title set.
		listUserFragment = (ListUserFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_listuser);
		if (listUserFragment != null) {
			listUserFragment.showEmptyState();
			listUserFragment.presenter = new FilteredUserLoader(listUserFragment, -1, placeId, 7, false);
			listUserFragment.updatePaging(10, true);
		}
		popupState = stateListUser;
	}

	/**
	 * Hien thi danh sach nguoi dung da viet diem
	 */
	public final void showReviewUsers() {
		listUserPopupLayout.setVisibility(View.VISIBLE);
		overlayLayer.setVisibility(View.VISIBLE);
		TextView tvTitle = (TextView) listUserPopupLayout
				.findViewById(R.id.tv_title_popup);
		tvTitle.setText(getResources().getString(
				R.string.str_people_who_write_review));
		listUserFragment = (ListUserFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_listuser);
		if (listUserFragment != null) {
			listUserFragment.showEmptyState();
			// Type 3 here versus 7 in the checkin lists; unlikePlace and likePlace pass the same
			// two numbers.
			listUserFragment.presenter = new FilteredUserLoader(listUserFragment, -1, placeId, 3, false);
			listUserFragment.updatePaging(10, true);
		}
		popupState = stateListUser;
	}

	/**
	 * Hien thi danh sach nguoi dung da like
	 */
	public final void showLikeUsers() {
		listUserPopupLayout.setVisibility(View.VISIBLE);
		overlayLayer.setVisibility(View.VISIBLE);
		TextView tvTitle = (TextView) listUserPopupLayout
				.findViewById(R.id.tv_title_popup);
		tvTitle.setText(getResources().getString(
				R.string.str_people_who_like_this));
		listUserFragment = (ListUserFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_listuser);
		if (listUserFragment != null) {
			listUserFragment.showEmptyState();
			// Uses FriendsPagedLoader with the place id instead of FilteredUserLoader.
			listUserFragment.presenter = new FriendsPagedLoader(listUserFragment,
					placeId);
			listUserFragment.updatePaging(10, true);
		}
		popupState = stateListUser;
	}

	/**
	 * Mo Activity ve dia diem khac
	 * 
	 * @param placeId
	 *            ma dia diem
	 */
	public final void openPlace(int placeId) {
		// Starts another instance of this activity for the new id; its onCreate replaces the
		// ConfigHolder callback until this screen resumes.
		Intent intent = new Intent(this, PlaceDetailActivity.class);
		intent.putExtra("EXTRA_PLACE_ID", placeId);
		startActivity(intent);
	}

	/**
	 * Mo Activity ve nguoi dung
	 * 
	 * @param user
	 *            nguoi dung
	 */
	public final void openUserDetail(UserBasicDTO user) {
		Intent intent = new Intent(this, UserDetailActivity.class);
		intent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, user.getID());
		startActivity(intent);
	}

	/**
	 * Mo Activity diem nong
	 * 
	 * @param place
	 *            dia diem
	 */
	public final void openReviewCreate(PlaceDTO place) {
		// Uses the place argument, not the field, and sends only its basic info with Type 1;
		// request code 1 leads to the reload in onActivityResult case 1.
		Intent intent = new Intent(this, ReviewCreate_EditReviewActivity.class);
		intent.putExtra("Type", 1);
		intent.putExtra("EXTRA_PLACE_INFO", place.getBasicInfo());
		startActivityForResult(intent, 1);
	}

	/**
	 * Mo Activity nhap noi dung tip
	 * 
	 * @param place
	 *            dia diem
	 */
	public final void openTipCreate(PlaceDTO place) {
		// Sends the whole PlaceDTO, unlike openReviewCreate; request code 4 is handled by case 4
		// in onActivityResult.
		Intent intent = new Intent(this, TipCreate_EditTipActivity.class);
		intent.putExtra("Type", 1);	
		intent.putExtra("EXTRA_PLACE_INFO", place);
		startActivityForResult(intent, 4);
	}

	/**
	 * Mo Activity tip
	 * 
	 * @param tip
	 *            tip
	 */
	public final void openTipDetail(TipDTO tip) {

		// Request code 3: on return, action code 4 reloads and lowers the second total, and other
		// results update tipFragment.
		Intent intent = new Intent(this, TipDetailActivity.class);
		intent.putExtra("EXTRA_TIP_ID", tip.getID());
		intent.putExtra("EXTRA_NAME_PLACE", place.getName());
		intent.putExtra("EXTRA_REVIEW_FRIEND_WRITE_TOTAL", tip.getFriendWriteTotal());

		startActivityForResult(intent, 3);
	}

	/**
	 * Chuyen danh sach nguoi dung thanh danh sach nguoi dung co dinh dang
	 * 
	 * @param checkinList
	 *            danh sach nguoi dung cheine
	 * @return danh sach nguoi dung
	 */
	public static List<UserBasicWithFriendDTO> toUserList(
			List<CheckinDTO> checkinList) {
		// Maps each checkin to its user in order, so an empty list gives an empty list and
		// repeated users stay repeated; a null list throws.
		List<UserBasicWithFriendDTO> users = new ArrayList<UserBasicWithFriendDTO>();
		for (int i = 0; i < checkinList.size(); i++) {
			users.add(checkinList.get(i).getUserBasicInfo());
		}
		return users;
	}

	/**
	 * Uses the placeId field rather than place, so it does not need the place to be loaded. The
	 * query is created once; each call sets a ReviewSubmitCallback carrying reviewId, then sends
	 * arguments 0 and 5 with the user and review ids.
	 */
	protected final void loadPlaceReviews(int reviewId) {
		if (reviewBasicQuery == null) {
			reviewBasicQuery = new ReviewBasicQuery(getApplicationContext());
		}
		reviewBasicQuery.setListener(new ReviewSubmitCallback(this, reviewId));
		reviewBasicQuery.loadReviews(placeId, 0, 5, UserAccountHelper
				.getInstance(getApplicationContext()).userId, reviewId,
				AppManager.getInstance()
						.getSecureKey());

	}

	/*
	 * Danh sach tuy chon cua dia diem
	 */
	CharSequence[] optionItems = new CharSequence[] {
			AplicationDDAU.getAppContext().getResources()
					.getString(R.string.str_report),
			AplicationDDAU.getAppContext().getResources()
					.getString(R.string.str_follow),
			AplicationDDAU.getAppContext().getResources()
					.getString(R.string.str_write_review),
			AplicationDDAU.getAppContext().getResources()
					.getString(R.string.str_write_tip),
			AplicationDDAU.getAppContext().getResources()
					.getString(R.string.str_bookmark),
			AplicationDDAU.getAppContext().getResources()
					.getString(R.string.str_upload_photo), "Checkin" };

	/**
	 * Hien thi danh sach so dien thoai de goi
	 */
	protected final void showCallOptions(String phone) {
		// Splits the phone text with FormatUtils.splitAddress. More than one piece opens a chooser
		// on the trimmed labels; otherwise the single piece goes straight to confirmCall
		// untrimmed, which needs the split to return at least one element.
		phoneNumbers = FormatUtils.splitAddress(phone);
		phoneItems = new CharSequence[phoneNumbers.length];
		for (int i = 0; i < phoneNumbers.length; i++) {
			phoneItems[i] = phoneNumbers[i].trim();
		}
		if (phoneNumbers.length > 1) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getResources().getString(R.string.str_call_to)
					+ ":");
			builder.setItems(phoneItems, new PhoneListClickListener(this));
			builder.show();
		} else {
			confirmCall(phoneNumbers[0]);
		}
	}

	/**
	 * Hien thi danh sach hanh dong
	 */
	protected final void showOptionsMenu() {
		// Indices follow the order of optionItems: 1 is follow and 6 is checkin. optionItems is an
		// instance field, so both labels are set again on every opening of this menu.
		if (place.getIsCheckin()) {
			optionItems[6] = getResources().getString(
					R.string.str_checked_in);
		} else {
			optionItems[6] = "Checkin";
		}
		if (place.getIsFollowed()) {
			optionItems[1] = getResources().getString(
					R.string.str_following);
		} else {
			optionItems[1] = getResources().getString(
					R.string.str_follow);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.str_options)
				+ ":");
		// PlaceDetailMenuClickListener gets the chosen index, which follows the optionItems order.
		builder.setItems(optionItems, new PlaceDetailMenuClickListener(this));
		builder.show();
	}

	/**
	 * Hien thi danh sach cach chia se
	 */
	protected final void showShareOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.str_share_via)
				+ ":");
		builder.setItems(shareItems, new ShareDialogClickListener(this));
		builder.show();
	}

	public final void loadPlaceDetail(PlaceDTO place) {
		// A new PlaceDetailBus per call; MoreInfoCallback receives the place passed in, which can
		// be a different object from the field.
		PlaceDetailBus placeDetailFetcher = new PlaceDetailBus(this);
		placeDetailFetcher.setListener(new MoreInfoCallback(this, place));
		placeDetailFetcher.loadPlaceDetail(place.getID(), AppManager
				.getInstance().getSecureKey());
	}

	public final void loadPlaceStatus() {
		// A new ProductGroupRequester per call asks for the product groups of place.getID(), with
		// MenuCallback as receiver.
		ProductGroupRequester placeStatusBus = new ProductGroupRequester(this);
		placeStatusBus.setListener(new MenuCallback(this));
		placeStatusBus.fetchProductGroups(place.getID(), AppManager.getInstance()
				.getSecureKey());
	}

	protected final void showReportOptions() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(
				R.string.str_report));
		// reportItems must be filled before this is called; the chosen index reaches
		// PlaceDetailDialogClickListener.
		builder.setItems(reportItems,
				new PlaceDetailDialogClickListener(this));
		builder.show();
	}

	protected final void onReportSelected(int index) {
		// Index 2 opens a dialog with a free text field; every other index is sent at once through
		// sendReport.
		if (index == 2) {
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle(getResources().getString(
					R.string.str_report));
			alert.setMessage(getResources().getString(
					R.string.str_content_report));
			// Set an EditText view to get user input
			EditText input = new EditText(this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			input.setLayoutParams(lp);
			alert.setView(input);
			alert.setNegativeButton(getResources().getString(
					R.string.str_agree), new NoOpDialogClickListener(this));
			alert.setPositiveButton(getResources().getString(
					R.string.str_cancel), new DialogCancelClickListener(this));
			AlertDialog alertDialog = alert.create();
			alertDialog.show();
			// getButton returns the button only once the dialog is shown, so the listener is
			// replaced after show(). This takes over the default click handling that would close
			// the dialog, and ReportSubmitClickListener gets the input, the index and the dialog.
			Button agreeButton = alertDialog
					.getButton(DialogInterface.BUTTON_NEGATIVE);
			agreeButton.setOnClickListener(new ReportSubmitClickListener(this,
					input, index, alertDialog));
		} else {
			sendReport(index);
		}
	}

	/**
	 * The index must be valid for reportTypes; name, type id and text all come from that entry,
	 * and the user id and name come from UserAccountHelper, whose profile must be set.
	 */
	final void sendReport(int index) {
		PlaceReportDTO placeReportDTO = new PlaceReportDTO();
		placeReportDTO.setPlaceID(this.placeId);
		placeReportDTO.setIsDeleted(false);
		placeReportDTO.setReportName(reportTypes.get(index).getName());
		placeReportDTO.setReportTypeID(reportTypes.get(index).getID());
		placeReportDTO.setText(reportTypes.get(index).getDescription());
		placeReportDTO.setUserID(UserAccountHelper
				.getInstance(getApplicationContext()).userId);
		placeReportDTO.setUserName(UserAccountHelper
				.getInstance(getApplicationContext()).profile.getName());
		PlaceReportBus placeReportBus = new PlaceReportBus(
				getApplicationContext());
		placeReportBus.setListener(new ReportResultCallback(this));
		placeReportBus.savePlaceReport(placeReportDTO, AppManager
				.getInstance().getSecureKey());
	}

	public final void refreshInfo() {
		// Only sets a new PlaceDetailActionListener on placeDetailFragment; no data is requested.
		placeDetailFragment.setListener(new PlaceDetailActionListener(this));
	}

	public final void loadPhotoPage(int page) {
		if (bookmarkRequest == null) {
			bookmarkRequest = new PhotoRequester(this);
		}
		bookmarkRequest.setListener(new PhotoListCallback(this));
		// Requests the page with 20 items per page and the constant 1 as second argument; the
		// requester is reused with a new PhotoListCallback each time.
		bookmarkRequest.fetchPhotos(place.getID(), 1,
				UserAccountHelper.getInstance(getApplicationContext()).userId,
				page, 20, AppManager.getOrCreate(getApplicationContext())
						.getSecureKey());
	}

	public final void loadPhotoCount() {
		// A new query replaces the field on every call, so onBackPressed clears the latest one; it
		// sends arguments 4, 0 and 12 besides the place and user ids.
		photoUserQuery = new PhotoUserQuery(this);
		photoUserQuery.setListener(new PhotoUserCallback(this));
		photoUserQuery.loadPhotoUsers(place.getID(), 4,
				UserAccountHelper.getInstance(getApplicationContext()).userId,
				0, 12, AppManager.getInstance().getSecureKey());
	}

	public final void loadRatingSummary() {
		// New query on each call, with arguments 2.0, 0 and 10 besides the place id; results go to
		// PlaceListCallback.
		placeBasicQuery = new PlaceBasicQuery(this);
		placeBasicQuery.setListener(new PlaceListCallback(this));
		placeBasicQuery.loadPlaceBasics(place.getID(), 2.0, 0, 10, AppManager
				.getInstance().getSecureKey());
	}

	public final void loadTipsPage() {
		if (checkinListBus == null) {
			checkinListBus = new CheckinListBus(this);
		}
		// Sends a checkin request through CheckinListBus using reviewPage and reviewPageSize;
		// right after resetReviewPage that is page 0 with 20 per page.
		checkinListBus.setListener(new CheckinCallback(this));
		checkinListBus.loadCheckins(place.getID(), UserAccountHelper
				.getInstance(getApplicationContext()).userId, reviewPage,
				reviewPageSize, AppManager.getInstance().getSecureKey());
	}

	public final void loadReviewTotal() {
		if (placeTipBus == null) {
			placeTipBus = new PlaceTipBus(this);
		}
		// Fetches place tips with arguments 0 and 5 through a PlaceTipBus created once;
		// onActivityResult calls this for code 4, and for code 3 with action code 4.
		placeTipBus.setListener(new TipListUpdateCallback(this));
		placeTipBus.fetchPlaceTips(place.getID(), 0, 5, UserAccountHelper
				.getInstance(getApplicationContext()).userId, AppManager
				.getInstance().getSecureKey());
	}

	public final void loadCheckinCount() {
		// Builds a new ReviewBasicBus on every call and fetches with arguments 1, 0, 3 and false;
		// onActivityResult calls it for codes 0 and 1.
		reviewBasicBus = new ReviewBasicBus(this);
		reviewBasicBus.setListener(new ReviewListUpdateCallback(this));
		reviewBasicBus.fetchReviewBasic(place.getID(), 1, 0, 3,
				UserAccountHelper.getInstance(getApplicationContext()).userId,
				false, AppManager.getInstance().getSecureKey());
	}

	public final void unlikePlace(Boolean isOptionMenu) {
		if (userBasicBus2 == null) {
			userBasicBus2 = new UserBasicBus(this);
		}
		// Same request as likePlace but with type 3, its own bus and ReviewListCallback;
		// isOptionMenu is handed to the callback unchanged.
		userBasicBus2.setListener(new ReviewListCallback(this, isOptionMenu));
		userBasicBus2.loadPage(0, 2, -1,
				UserAccountHelper.getInstance(getApplicationContext()).userId,
				place.getID(), 3, false, AppManager.getInstance()
						.getSecureKey());
	}

	public final void deleteTip(int id) {
		if (placeTipActionBus == null) {
			placeTipActionBus = new PlaceTipActionBus(this);
		}
		placeTipActionBus.setListener(new PlaceDetailRemoveCallback(this));
		// The progress dialog opens before the request is submitted; dismissProgress is its
		// matching close.
		showProgress("", getResources().getString(R.string.str_deleting));
		placeTipActionBus.submitPlaceTipAction(id, AppManager.getOrCreate(
				getApplicationContext()).getSecureKey());

	}

	public final void deleteReview(int id) {
		if (reviewActionBus == null) {
			reviewActionBus = new ReviewActionBus(this);
		}
		reviewActionBus.setListener(new PlaceDetailResultCallback(this));
		showProgress("", getResources().getString(R.string.str_deleting));
		reviewActionBus.submitReviewAction(id, UserAccountHelper
				.getInstance(getApplicationContext()).userId, AppManager
				.getOrCreate(getApplicationContext()).getSecureKey());
	}

	public final void likePlace(Boolean isOptionMenu) {
		if (userBasicBus == null) {
			userBasicBus = new UserBasicBus(this);
		}
		// Type 7 request on userBasicBus, answered by CheckinListCallback with isOptionMenu passed
		// through.
		userBasicBus.setListener(new CheckinListCallback(this, isOptionMenu));
		userBasicBus.loadPage(0, 2, -1,
				UserAccountHelper.getInstance(getApplicationContext()).userId,
				place.getID(), 7, false, AppManager.getInstance()
						.getSecureKey());
	}

	public final void setFollowState(Boolean isOptionMenu) {
		if (userListBus == null) {
			userListBus = new UserListBus(this);
		}
		userListBus.setListener(new LikeListCallback(this, isOptionMenu));
		// Uses the placeId field with arguments 1, 0 and 2; LikeListCallback receives
		// isOptionMenu.
		userListBus.loadUserObjects(placeId, 1,
				UserAccountHelper.getInstance(getApplicationContext()).userId,
				0, 2, AppManager.getInstance().getSecureKey());
	}

	public final void showTotalPopup() {
		totalValueLayout.setVisibility(View.VISIBLE);
		// The photo figure adds both totals, so 3 and 9 give formatCompact(12); the + "" turns the
		// result into a String for setText.
		totalPhotoText.setText(FormatUtils.formatCompact(photoTotal
				+ photoUserTotal) + "");
		overlayLayer.setVisibility(View.VISIBLE);
		popupState = stateTotal;
		totalWarningText.setText(FormatUtils.formatCompact(place
				.getReportTotal())
				+ "");
		totalBookmarkText.setText(FormatUtils.formatCompact(place
				.getBookmarkTotal())
				+ "");
		// Any exception while reading the people count is swallowed, and the like text keeps its
		// old value.
		try {
			totalLikeText.setText(FormatUtils.formatCompact(placeDetailFragment
					.getPeopleCount())
					+ "");
		} catch (Exception e) {
		}
		totalViewText.setText(FormatUtils
				.formatCompact(place.getViewTotal()) + "");
		// Click listeners are set again each time the popup opens.
		totalPhotoLayout.setOnClickListener(new ImageClickListener(this));
		totalLikeLayout.setOnClickListener(new LikeUsersClickListener(this));
	}

	public final void hideTotalPopup() {
		totalValueLayout.setVisibility(View.GONE);
		overlayLayer.setVisibility(View.GONE);
		popupState = stateNone;
	}

	private void hideRatingDetail() {
		ratingDetailLayout.setVisibility(View.GONE);
		overlayLayer.setVisibility(View.GONE);
		popupState = stateNone;
	}

	public final void showListUser(int userId, int type) {
		listUserPopupLayout.setVisibility(View.VISIBLE);
		overlayLayer.setVisibility(View.VISIBLE);

		TextView tvTitle = (TextView) listUserPopupLayout
				.findViewById(R.id.tv_title_popup);

		// Type 3 gets the write-review title and any other type the write-tip title; unlike the
		// fixed lists, the given user id and true are passed to the loader.
		if (type == 3) {
			tvTitle.setText(getResources().getString(
					R.string.str_write_review));
		} else {
			tvTitle.setText(getResources().getString(
					R.string.str_write_tip));
		}

		listUserFragment = (ListUserFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_listuser);
		if (listUserFragment != null) {
			listUserFragment.showEmptyState();
			listUserFragment.presenter = new FilteredUserLoader(listUserFragment, userId,
					placeId, type, true);
			listUserFragment.updatePaging(10, true);
		}
		popupState = stateListUser;
	}

	private void hideListUserPopup() {
		listUserPopupLayout.setVisibility(View.GONE);
		overlayLayer.setVisibility(View.GONE);
		popupState = stateNone;
	}

	public final void showMenuOption(float rating, int reviewId,
			int actionLikeTotal, PlaceBasicDTO place, int type,
			Boolean isDealHot) {
		menuOptionLayout.setVisibility(View.VISIBLE);
		overlayLayer.setVisibility(View.VISIBLE);
		popupState = stateMenuOption;
		// The float rating is cast to int, which truncates, so 3.7 becomes 3.
		popupOptionFragment.showAt(menuOptionLayout, (int) rating, reviewId,
				actionLikeTotal, place, type, isDealHot);
	}

	public final void hideMenuOption() {
		menuOptionLayout.setVisibility(View.GONE);
		overlayLayer.setVisibility(View.GONE);
		popupState = stateNone;
	}

	/**
	 * Dong popup dang mo
	 */
	public final void handleBack() {
		// Closes only the popup named by popupState; stateNone and unknown values do nothing.
		switch (popupState) {
		case stateTotal:
			hideTotalPopup();
			break;
		case stateRatingDetail:
			hideRatingDetail();
			break;
		case stateListUser:
			hideListUserPopup();
			break;
		case stateMenuOption:
			hideMenuOption();
			break;
		case stateSelectBookmark:
			hideSelectBookmarkGroup();
			break;
		case stateCreateBookmark:
			// Closing group creation returns to group selection: showAddBookmark reopens that
			// popup and reloads the groups.
			hideCreateGroupBookmark();
			showAddBookmark();
			break;
		default:
			break;
		}
	}

	public final void showAddBookmark() {
		// The add link is looked up and given a new listener on every call; the groups are then
		// requested, and BookmarkGroupCallback receives them.
		addBookmarkText = (TextView) this
				.findViewById(R.id.tv_add_bookmark);
		addBookmarkText.setOnClickListener(new ActivityRefreshClickListener(this));
		selectGroupBookmarkLayout.setVisibility(View.VISIBLE);
		overlayLayer.setVisibility(View.VISIBLE);
		popupState = stateSelectBookmark;
		if (bookmarkGroupLoader == null) {
			bookmarkGroupLoader = new BookmarkGroupLoader(this);
		}
		bookmarkGroupLoader.setListener(new BookmarkGroupCallback(this));
		bookmarkGroupLoader.loadGroups(UserAccountHelper.getInstance(
				getApplicationContext()).userId, AppManager.getInstance()
				.getSecureKey());
	}

	public final void showSelectBookmarkGroup() {
		bookmarkListFragment = (BookmarkListBookmarkGroupFragment) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_list_group_bookmark);
		// Reads bookmarkGroups as it stands, so the groups must be stored first. Setting
		// bookmarkListFragment here is what lets onBackPressed, hideSelectBookmarkGroup and
		// addBookmarkToGroup reach the fragment.
		bookmarkListFragment.setGroups(bookmarkGroups);
		bookmarkListFragment.setListener(new BookmarkCallback(this));
	}

	public final void hideSelectBookmarkGroup() {
		selectGroupBookmarkLayout.setVisibility(View.GONE);
		overlayLayer.setVisibility(View.GONE);
		popupState = stateNone;
		// bookmarkListFragment is null until showSelectBookmarkGroup runs, which includes the call
		// from onCreate.
		if (bookmarkListFragment != null) {
			bookmarkListFragment.clearSelection();
		}
	}

	public final void openBookmarkGroup(BookmarkGroupDTO group) {
		Intent intent = new Intent(this, BookmarkListObjectBookmarkActivity.class);
		intent.putExtra("EXTRA_BOOKMARK_GROUP", group);
		intent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_INFO_KEY,
				UserAccountHelper.getInstance(getApplicationContext()).profile);
		startActivity(intent);
	}

	public final void showCreateGroupBookmark() {
		createGroupBookmarkLayout.setVisibility(View.VISIBLE);
		overlayLayer.setVisibility(View.VISIBLE);
		popupState = stateCreateBookmark;
		// Looked up once and cached; a new PlaceLoginCallback is set as its created listener on
		// every opening.
		if (createGroupFragment == null) {
			createGroupFragment = (BookmarkCreateGroupBookmarkFragment)
					getSupportFragmentManager().findFragmentById(
							R.id.fragment_create_group_bookmark);
		}
		createGroupFragment.setCreatedListener(new PlaceLoginCallback(this));
	}

	public final void hideCreateGroupBookmark() {
		createGroupBookmarkLayout.setVisibility(View.GONE);
		overlayLayer.setVisibility(View.GONE);
		popupState = stateNone;
	}

	public final void addBookmarkToGroup() {
		// bookmarkListFragment must have been set by showSelectBookmarkGroup; with no group
		// selected the user gets a message and nothing is sent.
		BookmarkGroupDTO group = bookmarkListFragment.getSelectedGroup();
		if (group == null) {
			DialogHelper
					.showMessageDialog(
							this,
							"",
							getResources().getString(
									R.string.str_please_select_group_to_add));
		} else {
			int bookmarkGroupId = group.getID();
			if (doResultLoader == null) {
				doResultLoader = new DoResultLoader(this);
			}
			doResultLoader.setListener(new PlaceBookmarkCallback(this));
			// Sends the group id, place.getID() and the constant 1; PlaceBookmarkCallback receives
			// the result.
			doResultLoader.loadObjects(
					bookmarkGroupId,
					place.getID(),
					1,
					AppManager.getInstance().getSecureKey());
		}
	}

	public final void bindClickListeners() {
		// Replaces the BackClickListener set in onCreate. The set calls here replace earlier
		// listeners, but addOnScrollChangedListener adds one more listener each time this runs.
		backButton.setOnClickListener(new BackClickListener2(this));
		optionLayout.setOnClickListener(new PlaceGuardClickListener(this));
		viewReviewButtonTop.setOnClickListener(new ReviewListTopClickListener(this));
		viewReviewButton.setOnClickListener(new ReloadTabClickListener(this));
		viewTipButton.setOnClickListener(new PlaceDetailClickListener(this));

		// popupOptionFragment and quickPostFragment come from the layout and are used without null
		// checks.
		popupOptionFragment.setListener(new PlaceDetailTabListener(this));
		scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollSyncListener(this));
		quickPostFragment.setListener(new PlaceDetailActionHandler(this));
		overlayLayer.setOnClickListener(new HeaderClickListener(this));
		// The five rating rows, from good to worst, each get their own listener.
		ratingGoodLayout.setOnClickListener(new Option5ClickListener(this));
		ratingRatherGoodLayout.setOnClickListener(new Option4ClickListener(
				this));
		ratingAverageLayout.setOnClickListener(new PlaceTabThreeClickListener(
				this));
		ratingBadLayout.setOnClickListener(new PlaceTabTwoClickListener(this));
		ratingWorstLayout.setOnClickListener(new PlaceTabOneClickListener(this));
	}
}
