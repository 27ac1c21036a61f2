/*
 * Builds a tutorial landing screen that, as it is created, binds its views, attaches listener
 * objects that each receive this activity, and sends four requests: three CookingTutorialBus
 * queries for the top 5 tutorials by view count, by ascending difficulty and by newest creation
 * date, plus a TutorialCategoryBus category request. Typed search text goes through
 * searchTutorials, which normalises the keyword and asks for one page of results sorted by view
 * count for the suggestion list. A back press first closes an open suggestion overlay before it
 * leaves the screen. Tapping a suggestion opens a detail activity by tutorial ID, and
 * openTutorialList opens a list activity with a filter value.
 */
package ixlanex.gmc.ddau.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jess.ui.TwoWayGridView;

import java.util.List;

import ixlanex.gmc.adapter.TutorialListAdapter;
import ixlanex.gmc.adapter.TutorialTextAdapter;
import ixlanex.gmc.bus.http.query.CookingTutorialBus;
import ixlanex.gmc.bus.http.query.TutorialCategoryBus;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.dto.TutorialCategorySubDTO;
import ixlanex.gmc.dto.TutorialCookingBasicDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.ScreenUtils;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.UserAccountHelper;

public class TutorialActivity extends TrackedActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private TextView filterButtonText;

	private LinearLayout hotLayout;
	private TextView hotNameText;
	private TextView hotViewMoreText;
	/**
	 * Fields without private are visible across the package, such as to the static
	 * addLoadMoreFooter, which works on an activity passed to it.
	 */
	TwoWayGridView hotGrid;

	private LinearLayout highlightLayout;
	private TextView highlightViewMoreText;
	TwoWayGridView highlightGrid;

	private LinearLayout newLayout;
	private TextView newViewMoreText;
	TwoWayGridView newGrid;

	private LinearLayout themeLayout;
	TwoWayGridView themeGrid;

	EditText searchEdit;
	ImageView clearTextIcon;
	ListView suggestionList;
	LinearLayout suggestionLayout;
	ScrollView scrollView;

	List<TutorialCookingBasicDTO> newTutorials;
	List<TutorialCookingBasicDTO> hotTutorials;
	List<TutorialCookingBasicDTO> highlightTutorials;

	List<TutorialCategorySubDTO> themeCategories;
	TutorialListAdapter categoryAdapter;

	private CookingTutorialBus hotListRequest;
	private CookingTutorialBus difficultyListRequest;
	private CookingTutorialBus newListRequest;
	private TutorialCategoryBus categoryRequest;
	private CookingTutorialBus searchRequest;

	private View backButtonView;

	TutorialTextAdapter suggestionAdapter;

	/**
	 * Number of results asked for on each search page; searchTutorials sends it together with the
	 * requested page index.
	 */
	int pageSize = 15;
	int pageIndex = 0;
	boolean loadEnabled = true;
	ProgressBar footerProgress;
	TextView footerText;
	LinearLayout footerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.tutorial_activity);

		filterButtonText = (TextView) findViewById(R.id.tv_button_tutorial_filter);

		hotLayout = (LinearLayout) findViewById(R.id.ll_tutorial_hot);
		hotNameText = (TextView) findViewById(R.id.tv_newfeed_system_list_name);
		hotViewMoreText = (TextView) findViewById(R.id.tv_bt_view_more_hot);
		hotGrid = (TwoWayGridView) findViewById(R.id.gv_tutorial_hot);

		highlightLayout = (LinearLayout) findViewById(R.id.ll_tutorial_highlight);
		highlightViewMoreText = (TextView) findViewById(R.id.tv_bt_view_more_higlight);
		highlightGrid = (TwoWayGridView) findViewById(R.id.gv_tutorial_highlight);

		newLayout = (LinearLayout) findViewById(R.id.ll_tutorial_new);
		newViewMoreText = (TextView) findViewById(R.id.tv_bt_view_more_new);
		newGrid = (TwoWayGridView) findViewById(R.id.gv_tutorial_new);

		themeLayout = (LinearLayout) findViewById(R.id.ll_tutorial_theme);
		themeGrid = (TwoWayGridView) findViewById(R.id.gv_tutorial_theme);

		suggestionList = (ListView) findViewById(R.id.lv_tutorial_suggestion);

		backButtonView = findViewById(R.id.v_button_back_user);

		searchEdit = (EditText) findViewById(R.id.et_find);
		clearTextIcon = (ImageView) findViewById(R.id.iv_clear_text);
		suggestionLayout = (LinearLayout) findViewById(R.id.ll_suggestion);

		scrollView = (ScrollView) findViewById(R.id.scrollView1);

		// init
		if (searchRequest == null) {
			searchRequest = new CookingTutorialBus(getApplicationContext());
		}
		// One null check guards both adapters, so categoryAdapter is only ever created here,
		// alongside the suggestion adapter.
		if (suggestionAdapter == null) {
			suggestionAdapter = new TutorialTextAdapter(this);
			categoryAdapter = new TutorialListAdapter(this);
			suggestionList.setAdapter(suggestionAdapter);
			suggestionList.setOnItemClickListener(this);
		}

		backButtonView.setOnClickListener(new TutorialBackClickListener(this));
		filterButtonText.setOnClickListener(new OpenFilterClickListener(this));
		hotViewMoreText.setOnClickListener(new HotSortClickListener(this));
		highlightViewMoreText.setOnClickListener(new EasySortClickListener(this));
		newViewMoreText.setOnClickListener(new NewSortClickListener(this));

		hotGrid.setOnItemClickListener(new TutorialSelectCallback(this));
		highlightGrid.setOnItemClickListener(new BasicRecipeClickListener(this));
		newGrid.setOnItemClickListener(new SecondaryRecipeClickListener(this));
		themeGrid.setOnItemClickListener(new SubCategoryClickListener(this));

		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		clearTextIcon.setOnClickListener(new SearchClearClickListener(this));

		// 5 món xem nhiều top
		if (hotListRequest == null) {
			// Each top list has its own bus and listener, so the three requests can be outstanding
			// at once without sharing a listener slot.
			hotListRequest = new CookingTutorialBus(this);
		}
		hotListRequest.setListener(new HotTutorialsCallback(this));
		// Asks for page 0 with 5 items and an empty keyword; the sort text is URL-encoded, so %20
		// is a space and the server receives "ViewTotal desc".
		hotListRequest.loadCookingTutorials(0, 5, -1, -1, "", "ViewTotal%20desc",
				UserAccountHelper.getInstance(getApplicationContext()).userId, -1, AppManager.getInstance().getSecureKey());

		// 5 món dễ top
		if (difficultyListRequest == null) {
			difficultyListRequest = new CookingTutorialBus(this);
		}
		difficultyListRequest.setListener(new EasyTutorialsCallback(this));
		// Same query shape as the hot list, with ascending difficulty as the order.
		difficultyListRequest.loadCookingTutorials(0, 5, -1, -1, "", "Difficulty%20asc",
				UserAccountHelper.getInstance(getApplicationContext()).userId, -1, AppManager.getInstance().getSecureKey());

		// 5 món mới top
		if (newListRequest == null) {
			newListRequest = new CookingTutorialBus(this);
		}
		newListRequest.setListener(new NewTutorialsCallback(this));
		// Same query shape again, with the newest creation date first.
		newListRequest.loadCookingTutorials(0, 5, -1, -1, "", "CreateDate%20desc",
				UserAccountHelper.getInstance(getApplicationContext()).userId, -1, AppManager.getInstance().getSecureKey());

		// menu
		if (categoryRequest == null) {
			categoryRequest = new TutorialCategoryBus(this);
		}
		categoryRequest.setListener(new CategoryListCallback(this));
		// Categories are requested with the app version and the same secure key used by the
		// tutorial queries.
		categoryRequest.loadCategories(AppManager.getInstance().getVersion(), AppManager.getInstance().getSecureKey());
	}

	protected static void noOp() {
	};

	// Builds the "view more" footer of the suggestion list and attaches it
	static void addLoadMoreFooter(TutorialActivity activity) {
		activity.footerView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.footer_button_load_more, null);
		// Pads the footer by 10 dp on the left, right and bottom, with no top padding, converted
		// to pixels for the current screen.
		activity.footerView.setPadding(ScreenUtils.dpToPx(10.0F, activity.getApplicationContext()), 0,
				ScreenUtils.dpToPx(10.0F, activity.getApplicationContext()),
				ScreenUtils.dpToPx(10.0F, activity.getApplicationContext()));
		activity.footerText = (TextView) activity.footerView.findViewById(R.id.tv_footer_text);
		activity.footerText.setText(activity.getResources().getString(R.string.str_view_more));
		activity.footerProgress = (ProgressBar) activity.footerView.findViewById(R.id.pb_footer_loading);
		// The spinner starts invisible rather than gone, so it keeps its space while the "view
		// more" text is shown.
		activity.footerProgress.setVisibility(View.INVISIBLE);
		activity.suggestionList.addFooterView(activity.footerView);
		// Footer taps go to their own listener, separate from the list's item click handler.
		activity.footerView.setOnClickListener(new NextPageClickListener(activity));
	}

	@Override
	public void onBackPressed() {
		// isShown is true only while the overlay and all of its ancestors are visible; in that
		// case the back press is consumed and the screen stays open.
		if (suggestionLayout.isShown()) {
			// The text is cleared before the overlay is hidden, so any text watcher sees an empty
			// keyword.
			searchEdit.setText("");
			suggestionLayout.setVisibility(View.INVISIBLE);
		} else {
			super.onBackPressed();
			finish();
		}
	}

	@Override
	public void onClick(View view) {
	}

	protected final void searchTutorials(int aPageIndex) {
		// The keyword is matched without accents and in lower case, so differently cased or
		// accented input leads to the same request.
		String searchKeyword = FormatUtils.removeAccents(searchEdit.getText().toString());
		searchKeyword = searchKeyword.toLowerCase();

		// The == comparison checks the reference only, so it is the length check that catches
		// empty input; blank text empties the suggestions and sends no request.
		if (searchKeyword == "" || searchKeyword.length() == 0) {
			if (suggestionAdapter != null) {
				suggestionAdapter.clear();
			}
			return;
		}
		// A fresh callback that records the requested page index replaces the previous listener on
		// every call, so a response is tied to the page it asked for.
		searchRequest.setListener(new TutorialPageCallback(this, aPageIndex));
		// The page index selects which block of pageSize results is returned; for example, page 2
		// with pageSize 15 asks for one more block of 15.
		searchRequest.loadCookingTutorials(aPageIndex, pageSize, -1, -1, searchKeyword, "ViewTotal%20desc",
				UserAccountHelper.getInstance(getApplicationContext()).userId, -1, AppManager.getInstance().getSecureKey());
	}

	protected final void removeLoadMoreFooter() {
		// Any exception thrown while removing the footer is swallowed, so callers carry on whether
		// or not the removal succeeds.
		try {
			suggestionList.removeFooterView(footerView);
		} catch (Exception e) {
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped position is used directly as an index into suggestionAdapter to get the
		// tutorial's ID.
		openCookingDetail(suggestionAdapter.getTutorial(position).getID());
	}

	public final void openCookingDetail(int aID) {
		Intent intent = new Intent(TutorialActivity.this, TutorialCookingDetailActivity.class);
		// This extra key string is what the receiving activity must read to get the tutorial ID.
		intent.putExtra("EXTRA_ID_TUTORIAL_COOKING", aID);
		startActivity(intent);
	}

	public final void openTutorialList(int listFilter) {
		Intent intent = new Intent(TutorialActivity.this, TutorialListTutorialActivity.class);
		// The filter value travels under this key; the list activity has to read the same key to
		// use it.
		intent.putExtra("EXTRA_LIST_TUTORIAL_FILTER", listFilter);
		startActivity(intent);
	}
}
