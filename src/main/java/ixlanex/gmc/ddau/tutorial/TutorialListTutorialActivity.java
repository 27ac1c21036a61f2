/*
 * Screen that shows one paged list of cooking tutorials, chosen by the EXTRA_LIST_TUTORIAL_FILTER
 * code. onCreate sets up the views and the "view more" footer, then calls loadTutorials.
 * CookingTutorialBus reports each page to TutorialListCallback, which fills tutorials and adapter
 * and removes the footer when all items are loaded. LoadMoreFooterListener raises page and loads
 * again, and TutorialRefreshListener resets page to 0 and re-adds the footer. Those helpers share
 * page, tutorials, adapter, totalCount and the footer views directly.
 */
package ixlanex.gmc.ddau.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.bus.http.query.CookingTutorialBus;
import ixlanex.gmc.dto.TutorialCookingBasicDTO;
import ixlanex.gmc.tutorial.TutorialCookingHeaderAdapter;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

public class TutorialListTutorialActivity extends
		TrackedActivity implements View.OnClickListener {
	
	private View backButton, optionButton;
	private TextView titleView;
	LinearLayout noDataLayout;
	 private CookingTutorialBus loader;
	PullToRefreshListView listView;
	List<TutorialCookingBasicDTO> tutorials;
	TutorialCookingHeaderAdapter adapter;
	/**
	 * A list code from the intent: -1 hot (also the default), -2 easy, -3 new, -4 filter results;
	 * any other value is passed to the loader as a category id.
	 */
	private int filterType;
	public LinearLayout footerLayout;
	public TextView footerText;
	public ProgressBar footerProgress;
		/**
		 * Zero-based page index sent with each request. TutorialListCallback treats 0 as replace
		 * and any other value as append.
		 */
		int page = 0;
		private int pageSize = 10; 
		LinearLayout loadingLayout;
		/**
		 * Server-reported total, set only when page 0 arrives, and compared against
		 * tutorials.size() to decide whether the footer stays.
		 */
		int totalCount;
		/**
		 * Any exception is swallowed, so a call made while the footer views are missing changes
		 * nothing.
		 */
		public final void showLoading() {
			try {
				footerText.setText(getResources()
						.getString(R.string.str_loading));
				footerProgress.setVisibility(View.VISIBLE);
			} catch (Exception e) {

			}
		}
		public final void openDetail(int id) {
			Intent detailIntent = new Intent(this,
					TutorialCookingDetailActivity.class);
			detailIntent.putExtra("EXTRA_ID_TUTORIAL_COOKING", id);
			startActivity(detailIntent);
		}
		/**
		 * Also completes the pull-to-refresh animation, which is how a refresh ends once its
		 * page-0 result has been applied.
		 */
		public final void setupListView() {
			listView.setAdapter(adapter);
			listView.onRefreshComplete();
			listView.getLoadingLayoutProxy().setPullLabel(
					getResources().getString(R.string.str_pull_to_refresh));
			listView.getLoadingLayoutProxy().setRefreshingLabel(
					getResources().getString(R.string.str_loading));
			listView.getLoadingLayoutProxy().setReleaseLabel(
					getResources()
							.getString(R.string.str_release_to_refresh));
		}
	/**
	 * The bus is created once and reused, but each call gives it a new TutorialListCallback. The
	 * page and pageSize values are read at call time, so callers set page first.
	 */
	public final void loadTutorials(){
		if(loader == null){
			loader = new CookingTutorialBus(TutorialListTutorialActivity.this);			
		}
		loader.setListener(new TutorialListCallback(this));
		switch(filterType){
		case -1: //hot
			// The sort text is URL-encoded, with %20 as a space. The -1 values fill the slots that
			// case -4 fills with the category, difficulty and maxTime extras.
			loader.loadCookingTutorials(page, pageSize, -1, -1, "", "ViewTotal" + "%20desc", UserAccountHelper.getInstance(getApplicationContext()).userId,-1,AppManager.getInstance().getSecureKey());
			break;
		case -2: //easy
			loader.loadCookingTutorials(page, pageSize, -1, -1, "", "Difficulty" + "%20asc", UserAccountHelper.getInstance(getApplicationContext()).userId,-1,AppManager.getInstance().getSecureKey());
		break;
		case -3: //new
			loader.loadCookingTutorials(page, pageSize, -1, -1, "", "CreateDate" + "%20desc", UserAccountHelper.getInstance(getApplicationContext()).userId,-1,AppManager.getInstance().getSecureKey());
		break;
		case -4: //filter result
			// Case -4 expects the starting intent to carry difficulty, maxTime and categoryID
			// extras; getInt returns 0 for any extra that is absent.
			int difficult = getIntent().getExtras().getInt("difficulty");
			int time = getIntent().getExtras().getInt("maxTime");
			int typeID = getIntent().getExtras().getInt("categoryID");
			loader.loadCookingTutorials(page, pageSize, typeID, difficult, "", "ViewTotal" + "%20desc", UserAccountHelper.getInstance(getApplicationContext()).userId,time,AppManager.getInstance().getSecureKey());
			break;
		default: //type specific
			// Here filterType goes in the category slot, and the empty sort string leaves ordering
			// to the server.
			loader.loadCookingTutorials(page, pageSize, filterType, -1, "", "", UserAccountHelper.getInstance(getApplicationContext()).userId,-1,AppManager.getInstance().getSecureKey());
		}
	  }
	protected final void hideFooterLoading() {
		try{
			footerText.setText(getResources().getString(
					R.string.str_view_more));
			footerProgress.setVisibility(View.INVISIBLE);
		}catch(Exception e){
			
		}
	}
	/**
	 * Exceptions are ignored. TutorialRefreshListener calls this before re-adding the footer, so a
	 * refresh does not leave two copies.
	 */
	protected final void removeFooter() {
		try {
			listView.getRefreshableView().removeFooterView(footerLayout);
		} catch (Exception er) {

		}
	}
	@Override
	public void onClick(View b) {
		// Only the back button is handled; the option button is hidden, and its clicks match no
		// case.
		switch (b.getId()) {
		case R.id.v_button_back:
			onBackPressed();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tutorial_list_activity);
		filterType = getIntent().getIntExtra("EXTRA_LIST_TUTORIAL_FILTER", -1);
		backButton = findViewById(R.id.v_button_back);
		optionButton = findViewById(R.id.v_button_option);
		titleView = (TextView)findViewById(R.id.tv_title_header);
		noDataLayout = (LinearLayout) findViewById(R.id.ll_nodata);
		listView = (PullToRefreshListView)findViewById(R.id.lv_list_tutorial);
		loadingLayout = (LinearLayout) findViewById(R.id.ll_loading);
		String title = "";
		switch(filterType){
		case -1: //hot
			title = getResources().getString(R.string.str_hot_tutorial);
			break;
		case -2: //easy
			title = getResources().getString(R.string.str_easy_tutorial);
			break;
		case -3: //new
			title = getResources().getString(R.string.str_new_tutorial);
		break;
		case -4: //filter result
			title = getResources().getString(R.string.str_result);
			break;
		default: //type specific
			title = getResources().getString(R.string.str_tutorial);
		}
		titleView.setText(title);
		optionButton.setVisibility(View.INVISIBLE);
		
		backButton.setOnClickListener(this);
		optionButton.setOnClickListener(this);
		
		listView.setOnItemClickListener(new TutorialItemClickListener(this));
		listView.setOnRefreshListener(new TutorialRefreshListener(this));
		// The footer is added here, before setupListView sets an adapter, because older Android
		// versions allow addFooterView only before setAdapter.
		removeFooter();
		footerLayout = (LinearLayout) getLayoutInflater().inflate(
				R.layout.footer_button_load_more, null);
		footerText = (TextView) footerLayout
				.findViewById(R.id.tv_footer_text);
		footerText.setText(getResources().getString(R.string.str_view_more));
		footerProgress = (ProgressBar) footerLayout
				.findViewById(R.id.pb_footer_loading);
		footerProgress.setVisibility(View.INVISIBLE);
		listView.getRefreshableView().addFooterView(footerLayout);
		footerLayout.setOnClickListener(new LoadMoreFooterListener(this));
		// Loading starts last, so the footer and all listeners are in place before
		// TutorialListCallback can run.
		loadTutorials();
	}
}
