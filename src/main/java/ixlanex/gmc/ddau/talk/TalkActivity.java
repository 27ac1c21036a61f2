/*
 * Shows a pull-to-refresh list of talks filtered by province and topic, with one tab for all talks
 * and one for the logged-in user's own. onCreate looks up views and fragments, picks the starting
 * province from the intent or LocationHelper, builds the province list and requests topics through
 * FTalkCategoryLoader. loadTalks then requests pages through FTalkLoader, and setupAdapter binds
 * the talks list with a load-more footer. popupState records which popup is open so back and pause
 * close it first, and the create and detail screens report changes through onActivityResult.
 */
package ixlanex.gmc.ddau.talk;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.bus.talk.DoResultLoader;
import ixlanex.gmc.bus.talk.FTalkCategoryLoader;
import ixlanex.gmc.bus.talk.FTalkLoader;
import ixlanex.gmc.database.ProvinceDao;
import ixlanex.gmc.ddau.LocationListProvinceFragment;
import ixlanex.gmc.ddau.PopupOptionFragment;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.dto.DDAUProvinceDTO;
import ixlanex.gmc.dto.TalkCategoryDTO;
import ixlanex.gmc.dto.TalkDTO;
import ixlanex.gmc.adapter2.ChecksumCalculator;
import ixlanex.gmc.talk.adapter.TalkListAdapter;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.KeyboardUtils;
import ixlanex.gmc.util.LocationHelper;
import ixlanex.gmc.util.UserAccountHelper;

@SuppressLint({"InflateParams", "ClickableViewAccessibility"})
public class TalkActivity extends TrackedActivity implements View.OnClickListener{
	
	private View backButton;
	private View addButton;
	private TextView allTalkTab;
	private TextView myTalkTab;
	TextView categoryText;
	
	EditText locationEdit;
	
	private LinearLayout provincePopupLayout;
	private FrameLayout optionMenuLayout;
	private LinearLayout categoryPopupLayout;
	LinearLayout loadingLayout;
	LinearLayout noDataLayout;
	PullToRefreshListView talkListView;
	
	private View overlayView;
	
	private LocationListProvinceFragment provinceFragment;
	
	TalkListCategoryTalkFragment categoryFragment;
	
	private PopupOptionFragment popupOptionFragment;
	
	private ProgressDialog progressDialog;
	// Each call replaces progressDialog with a new indeterminate dialog using the custom loading
	// animation, so dismissProgress can only close the latest one.
	private void showProgress(String title, String message){
		progressDialog = ProgressDialog.show(this, title, message, true);
		progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.anim.anim_loading));
	}
	
	// Exceptions are swallowed, so this can be called even when no dialog has been shown yet and
	// progressDialog is still null.
	void dismissProgress(){
		try{
			progressDialog.dismiss();
		}
		catch(Exception e){
		}
	}
	
	// Page index sent to FTalkLoader; 0 marks a fresh first-page load, and both tab switches reset
	// it to 0.
	public int page;
	
	public LinearLayout loadMoreFooter;
	public TextView footerText;
	public ProgressBar footerProgress;

	int talkCategoryId;
	
	int pageSize;
	
	// Which popup is open, as one of the state constants below; stateNone lets back leave the
	// activity.
	private int popupState;
	
	/** Current State = none */
	private final int stateNone = 0;
	/** Current State = Option Menu */
	private final int stateOptionMenu = 2;
	/** Current State = Category Popup */
	private final int stateTopic = 3;
	/** Current State = Province Popup */
	private final int stateProvince = 4;
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.v_button_back:
			onBackPressed();
			break;
		case R.id.v_button_add:
			int userID = UserAccountHelper.getInstance(this.getApplicationContext()).userId;
			// A userId of -1 means no one is logged in, so creating a talk is refused with an
			// alert.
			if(userID == -1)
				DialogHelper.showAlert(this, DialogHelper.loginRequiredMessage);
			else{
				showProgress("", getResources().getString(R.string.str_processing));
				Intent talkCreateI = new Intent(this, Talk_Create_EditTalk.class);
				// The lists are copied into ArrayLists so they can travel as Serializable extras;
				// categories must already be loaded, because copying a null list throws.
				talkCreateI.putExtra("EXTRA_LIST_TALK_CATEGORY", new ArrayList<TalkCategoryDTO>(categories));
				talkCreateI.putExtra("EXTRA_LIST_PROVINCE", new ArrayList<DDAUProvinceDTO>(provinces));
				talkCreateI.putExtra("EXTRA_CURRENT_CATEGORY", currentCategory);
				talkCreateI.putExtra("EXTRA_CURRENT_PROVINCE", currentProvince);
				// Request code 7 is handled in onActivityResult, which switches to My talks with
				// the province and topic the new talk was filed under.
				startActivityForResult(talkCreateI, 7);
			}
			break;
		case R.id.tv_all_talk:
			// categoryId is -1 only while All talks is shown, so tapping the tab that is already
			// active does not reload.
			if(categoryId != -1){
				showAllTalks();
			}
			break;
		case R.id.tv_my_talk:
			if(categoryId == -1){
				showMyTalks();
			}
			break;
		}
		
	}
	private void showMyTalks() {
		if(!UserAccountHelper.getInstance(getApplicationContext()).isLoggedIn()){
			DialogHelper.showAlert(this,DialogHelper.loginRequiredMessage);
		}
		else{
			myTalkTab.setBackgroundColor(0x11000000);
			allTalkTab.setBackgroundColor(0x00FFFFFF);

			myTalkTab.setTextColor(0xFF333333);
			allTalkTab.setTextColor(0xFF777777);
			
			// In My talks mode categoryId holds the user id, which loadTalks passes to FTalkLoader
			// in place of -1.
			categoryId = UserAccountHelper.getInstance(getApplicationContext()).userId;
			page=0;
			loadTalks();
		}
		
	}
	// Every field used here is assigned in onCreate, so this must run after it. Each click,
	// refresh, touch and fragment-selection listener is a wrapper object holding this activity.
	public void bindListeners(){
		// Action bar
		// Go back
		backButton.setOnClickListener(this);
		// Add new talk
		addButton.setOnClickListener(this);
		// All talk
		allTalkTab.setOnClickListener(this);
		// My talk
		myTalkTab.setOnClickListener(this);
		
		// Refresh listener
		talkListView.setOnRefreshListener(new TalkRefreshListener(this));
		talkListView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.str_pull_to_refresh));
		talkListView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.str_loading));
		talkListView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.str_release_to_refresh));
		overlayView.setOnClickListener(new ReloadClickListener(this));
		locationEdit.setOnTouchListener(new HideKeyboardTouchListener(this));
		categoryText.setOnClickListener(new ActionClickListener(this));
		
		// Talk item click listener
		talkListView.setOnItemClickListener(new TalkItemClickListener(this));

		// Category selection listener
		categoryFragment.setSelectListener(new CategoryPickListener(this));
		provinceFragment.setListener(new ProvincePickListener(this));
		popupOptionFragment.setListener(new TalkMenuListener(this));
		
	}

	// Topic and province the list is filtered by. onCreate sets only currentProvince, so
	// currentCategory must be assigned before the first loadTalks call, which reads its id.
	TalkCategoryDTO currentCategory;
	DDAUProvinceDTO currentProvince;
	List<TalkDTO> talks;
	TalkListAdapter adapter;
	TalkDTO selectedTalk;
	
	// Tab mode: -1 for All talks, otherwise the logged-in user's id for My talks.
	private int categoryId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When no AppManager exists yet, it is created and initialised here, before the category
		// request below reads its version and secure key.
		if(AppManager.getInstance() == null){
			ChecksumCalculator instance = ChecksumCalculator.getInstance();
			instance.computeValue(this);
			AppManager.getOrCreate(getApplicationContext());
			AppManager.initForActivity(this);
		}
		
		setContentView(R.layout.talk_activity);
		
		// Layout
		backButton = findViewById(R.id.v_button_back);
		addButton = findViewById(R.id.v_button_add);
		
		// Listeners
		backButton.setOnClickListener(this);
		
		allTalkTab = (TextView) findViewById(R.id.tv_all_talk);
		myTalkTab = (TextView) findViewById(R.id.tv_my_talk);
		
		locationEdit = (EditText) findViewById(R.id.et_list_talk_location);
		categoryText = (TextView) findViewById(R.id.tv_select_category);
		
		loadingLayout = (LinearLayout) findViewById(R.id.ll_loading_content);
		noDataLayout = (LinearLayout) findViewById(R.id.ll_nodata);
		noDataLayout.setVisibility(View.GONE);
		
		talkListView = (PullToRefreshListView) findViewById(R.id.lv_list_talk);
		
		overlayView = findViewById(R.id.v_prevent_click_under_layer);
		categoryPopupLayout = (LinearLayout) findViewById(R.id.ll_popup_select_talk_category);
		provincePopupLayout = (LinearLayout) findViewById(R.id.ll_popup_select_province);
		optionMenuLayout = (FrameLayout) findViewById(R.id.ll_popup_menu_option);
		
		popupOptionFragment = (PopupOptionFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_popup_menu);
		
		provinceFragment = (LocationListProvinceFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_listprovince);
		categoryFragment = (TalkListCategoryTalkFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_list_talk_category);
		
		talkListView.getRefreshableView().setClipToPadding(false);
		
		int provinceID = getIntent().getIntExtra("EXTRA_PROVINCE_ID", -1);
		
		talkCategoryId = getIntent().getIntExtra("EXTRA_TALK_CATEGORY_ID", -1);
		// An EXTRA_PROVINCE_ID of -1, which is also the result when the extra is absent, falls
		// back to the province from LocationHelper; any other id is loaded from ProvinceDao.
		if(provinceID == -1){
			currentProvince = LocationHelper.getInstance(getApplicationContext()).getProvince();
		}else{
			currentProvince = ProvinceDao.getById(provinceID);
		}
		locationEdit.setText(currentProvince.getName());
		categoryId = -1;

		//Update province list
		provinces = new ArrayList<DDAUProvinceDTO>();
		// "All provinces" entry first
		provinces.add(DDAUProvinceDTO.getProvinceAll());
		provinces.addAll(ProvinceDao.getAll());
		// Load the talk categories
		if(talkInitRequest == null)
			talkInitRequest = new FTalkCategoryLoader(this);
		// The loader is reused across calls, but its listener is set again before every request.
		talkInitRequest.setListener(new CategoryListCallback(this));
		talkInitRequest.loadCategories(AppManager.getInstance().getVersion(),  AppManager.getInstance().getSecureKey());
		
		// Hiding every popup leaves popupState at stateNone; hideOptionMenu runs last, so the
		// overlay ends up GONE.
		hideProvincePopup();
		hideCategoryPopup();
		hideOptionMenu();
		
		loadingLayout.setVisibility(View.VISIBLE);
		
	}

	private FTalkLoader talkListRequest;
	
	// Requests the page numbered by page for the current tab, province and topic, with results
	// going to the TalkListLoadCallback set here; callers set page and categoryId first.
	public void loadTalks(){
		if(talkListRequest == null)
			talkListRequest = new FTalkLoader(this);
		talkListRequest.setListener(new TalkListLoadCallback(this));
		
		// Only a page-0 load whose full-screen loader is INVISIBLE switches that loader on. Every
		// other load, such as page 2 or the first load after onCreate left it VISIBLE, shows the
		// footer spinner, and the try ignores the failure when no footer exists yet.
		if(loadingLayout.getVisibility() == View.INVISIBLE && page == 0)
			loadingLayout.setVisibility(View.VISIBLE);
		else{
			try{
				footerText.setText(getResources().getString(R.string.str_loading));
				footerProgress.setVisibility(View.VISIBLE);
			}
			catch(Exception e){}
		}
		talkListRequest.loadFTalkPage(page, categoryId, currentProvince.getID(), currentCategory.getID(),  AppManager.getInstance().getSecureKey());
	}
	
	// Builds a new TalkListAdapter over talks on every call; removeLoadMoreFooter runs in both
	// branches, so at most one footer is ever attached.
	public void setupAdapter() {
		adapter = new TalkListAdapter(this, talks);
		adapter.setListener(new TalkItemCallback(this));

			// Example: with pageSize 10, seven talks attach a fresh View more footer, while ten or
			// more remove it.
			if (talks.size() < pageSize) {
				removeLoadMoreFooter();
				loadMoreFooter = (LinearLayout) this.getLayoutInflater().inflate(
						R.layout.footer_button_load_more, null);
				footerText = (TextView) loadMoreFooter
						.findViewById(R.id.tv_footer_text);
				footerText.setText(getResources().getString(
						R.string.str_view_more));

				footerProgress = (ProgressBar) loadMoreFooter
						.findViewById(R.id.pb_footer_loading);
				footerProgress.setVisibility(View.GONE);

				// The footer is added before setAdapter below, which ListView on older Android
				// versions requires.
				talkListView.getRefreshableView().addFooterView(loadMoreFooter);
				loadMoreFooter.setOnClickListener(new LoadMoreClickListener(this));
			} else {
				removeLoadMoreFooter();
			}

		
		talkListView.setAdapter(adapter);
		
		
	}
	
	private FTalkCategoryLoader talkInitRequest;
	
	List<DDAUProvinceDTO> provinces;
	List<TalkCategoryDTO> categories;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		// Result from TalkDetailActivity (request 9). An action code of 6, also assumed when the
		// extra is missing, replaces the talk at selectedIndex, and 7 removes selectedTalk.
		if(requestCode == 9){
			if(resultCode == RESULT_OK){
				int resultCode2 = data.getIntExtra("EXTRA_ACTION_RESULT_CODE", 6);
				switch(resultCode2){
				// Updated
				case 6:
					TalkDTO talk = (TalkDTO) data.getSerializableExtra("EXTRA_TALK_INFO");
					talks.set(selectedIndex, talk);
					adapter.notifyDataSetChanged();
					break;
				// Deleted	
				case 7:
					talks.remove(selectedTalk);
					adapter.notifyDataSetChanged();
					break;
				}
			}
		}
		
		// Result from Talk_Create_EditTalk (request 7): only when both province and topic come
		// back does the filter switch to them and reload My talks.
		if(requestCode == 7){
			if(resultCode == RESULT_OK){
				DDAUProvinceDTO selectedProvince = (DDAUProvinceDTO) data.getSerializableExtra("EXTRA_TALK_PROVINCE");
				TalkCategoryDTO selectedCategory = (TalkCategoryDTO) data.getSerializableExtra("EXTRA_TALK_CATEGORY");
				if(selectedProvince != null && selectedCategory != null){
					currentCategory = selectedCategory;
					currentProvince = selectedProvince;
					categoryText.setText(currentCategory.getName());
					locationEdit.setText(currentProvince.getName());
					showMyTalks();
				}
			}
		}
		
		// Request 8 returns an edited talk that replaces the one at selectedIndex; a missing talk
		// leaves the list unchanged.
		if(requestCode == 8){
			if(resultCode == RESULT_OK){
				TalkDTO talkDTO = (TalkDTO) data.getSerializableExtra("EXTRA_TALK_INFO");
				if(talkDTO != null){
					talks.set(selectedIndex, talkDTO);
					adapter.notifyDataSetChanged();
				}
			}
		}		
	}
	
	@Override
	protected void onPause() {
		
		super.onPause();
		// Closing popups and the progress dialog here means a dialog shown just before starting
		// another activity, as in openUserDetail, goes away once this one pauses.
		handlePopupBack();
		dismissProgress();
	}
	@Override
	public void onBackPressed() {
		// Back closes the open popup first and only leaves the activity when none is open.
		if(this.popupState != stateNone)
			handlePopupBack();
		else
			super.onBackPressed();
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
	}
	
	public void openUserDetail(int uid){
		showProgress("",getResources().getString(R.string.str_processing));
		Intent userProfileI = new Intent(this, UserDetailActivity.class);
		userProfileI.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, uid);
		startActivity(userProfileI);
	}

	// Called before any footer is added; any exception from the removal is ignored.
	public void removeLoadMoreFooter(){
		try {
			talkListView.getRefreshableView().removeFooterView(loadMoreFooter);
		} catch (Exception e) { }
	}
	
	public void showAllTalks() {
		allTalkTab.setBackgroundColor(0x11000000);
		myTalkTab.setBackgroundColor(0x00FFFFFF);

		myTalkTab.setTextColor(0xFF777777);
		allTalkTab.setTextColor(0xFF333333);
		
		// -1 selects All talks, and page resets to 0 so the list reloads from the first page.
		categoryId = -1;
		page=0;
		loadTalks();
	}
	
	public void hideCategoryPopup(){
		// Unlike the other hide methods, this makes the overlay INVISIBLE rather than GONE.
		overlayView.setVisibility(View.INVISIBLE);
		categoryPopupLayout.setVisibility(View.INVISIBLE);
		popupState = stateNone;
		KeyboardUtils.hideKeyboard(this);
	}
	public void showCategoryPopup(){
		overlayView.setVisibility(View.VISIBLE);
		categoryPopupLayout.setVisibility(View.VISIBLE);
		
		TextView headerText = (TextView) categoryPopupLayout.findViewById(R.id.tv_title_popup);
		headerText.setText(getResources().getString(R.string.str_select_topic));
		
		categoryFragment.setSelectedCategory(currentCategory);
		categoryFragment.setCategories(categories);
		
		popupState =stateTopic;
	}
	public void handlePopupBack(){
		// Closes only the popup named by popupState; with stateNone every popup is hidden, so it
		// can be called when nothing is open.
		switch(popupState){
		case stateTopic:
			this.hideCategoryPopup();
			break;
		case stateProvince:
			this.hideProvincePopup();
			break;
		case stateOptionMenu:
			this.hideOptionMenu();
			break;
		default:
			this.hideCategoryPopup();
			this.hideProvincePopup();
			this.hideOptionMenu();
			break;
		}
	}


	public void showProvincePopup(){
		overlayView.setVisibility(View.VISIBLE);
		provincePopupLayout.setVisibility(View.VISIBLE);
		
		provinceFragment.setProvinces(provinces);
		
		popupState = stateProvince;
	}

	public void hideProvincePopup(){
		overlayView.setVisibility(View.GONE);
		provincePopupLayout.setVisibility(View.GONE);
		popupState = stateNone;
		KeyboardUtils.hideKeyboard(this);
	}

	public void showOptionMenu(float top, int id, int type){
		optionMenuLayout.setVisibility(View.VISIBLE);
		overlayView.setVisibility(View.VISIBLE);
		popupState = stateOptionMenu;
		// The float top offset is truncated to an int before the menu is positioned inside
		// optionMenuLayout.
		popupOptionFragment.showAt(optionMenuLayout, (int) top, id, 13, null, type, false);
	}
	
	public void hideOptionMenu(){
		optionMenuLayout.setVisibility(View.GONE);
		overlayView.setVisibility(View.GONE);
		
		popupState = stateNone;
	}

	// Linear search over the loaded topics; returns null when none are loaded yet or no id
	// matches.
	public TalkCategoryDTO findCategoryById(int id){
		if(categories != null){
			for(TalkCategoryDTO category : categories){
				if(category.getID() == id)
					return category;
			}
		}
			
		return null;
	}
	private DoResultLoader talkDeleteRequest;
	// The deleting dialog stays up until dismissProgress runs, for example from onPause;
	// DeleteTalkCallback receives the result.
	public void deleteTalk(int tid){
		if(talkDeleteRequest == null)
			talkDeleteRequest = new DoResultLoader(this);
		
		talkDeleteRequest.setListener(new DeleteTalkCallback(this));
		showProgress("", getResources().getString(R.string.str_deleting));
		talkDeleteRequest.loadDoResult(tid, AppManager.getOrCreate(getApplicationContext()).getSecureKey());
	}
	public void openTalkDetail(TalkDTO talk) {		
		Intent detailI = new Intent(this, TalkDetailActivity.class);
		detailI.putExtra("EXTRA_TALK_ID", talk.getID());
		detailI.putExtra("EXTRA_LIST_TALK_CATEGORY", new ArrayList<TalkCategoryDTO>(categories));
		detailI.putExtra("EXTRA_LIST_PROVINCE", new ArrayList<DDAUProvinceDTO>(provinces));
		
		startActivityForResult(detailI, 9);
		
	}

	// Position in talks of the last opened talk; onActivityResult writes replacements there, so it
	// must stay in range.
	int selectedIndex;
	
}
