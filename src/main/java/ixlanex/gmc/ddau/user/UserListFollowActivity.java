/*
 * Shows the places and the topics a user follows, in two pull-to-refresh lists that share one
 * screen. Two toggle buttons decide which container is visible. Each list keeps its own offset,
 * page size, loader and footer. The refresh methods reset the offset to 0 and call the matching
 * load method, which creates its loader on first use and sends results to a dedicated callback
 * class. The footer methods always remove the old footer before adding a newly inflated one.
 * onActivityResult, for request code 11, replaces the topic at selectedTopicIndex with the edited
 * copy that comes back, so that field must point at the topic that was opened.
 */
package ixlanex.gmc.ddau.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import ixlanex.gmc.adapter.ThemeAdapter;
import ixlanex.gmc.adapter2.NumberedPlaceListAdapter;
import ixlanex.gmc.bus.fetch.PlaceBasicLoader;
import ixlanex.gmc.bus.fetch.TopicListBus;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.dto.TopicDTO;
import ixlanex.gmc.dto.UserProfileDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.DialogHelper;

public class UserListFollowActivity extends TrackedActivity implements View.OnClickListener {

    private LinearLayout headerLayout;
    private View backButton;
    private ToggleButton placeToggle;
    private ToggleButton themeToggle;
    private View optionButton;

    private TextView listTypeText;
    PullToRefreshListView placeList;
    PullToRefreshListView themeList;
    private FrameLayout placeContainer;
    private FrameLayout themeContainer;
    
    LinearLayout placeLoading;
    LinearLayout themeLoading;
    

    private UserProfileDTO user;
    
    List<PlaceBasicDTO> places;
    NumberedPlaceListAdapter placeAdapter;
    PlaceBasicLoader placeLoader;
    public LinearLayout placeFooter;
    /**
     * Rows requested per place page; it is sent together with placeOffset on every load.
     */
    int placePageSize = 10;
    int placeTotalCount;
    /**
     * Starting row of the next place request; refreshPlaces puts it back to 0.
     */
    int placeOffset;
    
    
    List<TopicDTO> topics;
    ThemeAdapter themeAdapter;
    TopicListBus themeLoader;
    public LinearLayout themeFooter;
    int topicTotalCount;
    private int themePageSize = 10;
    /**
     * Starting row of the next topic request; refreshThemes puts it back to 0.
     */
    int themeOffset;
    /**
     * Position in topics that onActivityResult overwrites when an edited topic is returned.
     */
    int selectedTopicIndex;

    // Reload places from the first page
    public final void refreshPlaces() {
        // Starting again from offset 0 makes the next load fetch the first page instead of
        // continuing.
        this.placeOffset = 0;

        this.loadPlaces();
    }

    // Load place by user
    public final void loadPlaces() {
        // The loader is created once and reused for every page and refresh.
        if (this.placeLoader == null) {
            this.placeLoader = new PlaceBasicLoader(this);
        }

        placeLoader.setCallback(new PlaceResultCallback(this));
        // This needs user to be non-null. onCreate returns before any load when the intent has no
        // profile.
        placeLoader.loadPlaceBasic(this.placeOffset, this.placePageSize, user.getID(),
                AppManager.getOrCreate(getApplicationContext()).getSecureKey());
    }

    // Show loading footer for place
    public final void showPlaceFooter() {
        LayoutInflater inflater = getLayoutInflater();
        // Removing the previous footer first means repeated calls leave at most one footer added
        // by this method.
        this.hidePlaceFooter();
        // Inflating with a null parent works because the view is attached right after as a list
        // footer.
        this.placeFooter = (LinearLayout) inflater.inflate(R.layout.place_item_list_footer, null);
        this.placeList.getRefreshableView().addFooterView(this.placeFooter);
        // A tap on the footer is handled by FollowMoreClickListener.
        this.placeFooter.setOnClickListener(new FollowMoreClickListener(this));
    }
    
    // Hide loading footer place
    public final void hidePlaceFooter() {
        // Any exception thrown by the removal is caught and ignored, so callers can hide the
        // footer without checking whether one is attached.
        try {
            this.placeList.getRefreshableView().removeFooterView(this.placeFooter);
        } catch (Exception e) {
        }
    }


    // Reload topics from the first page
    public final void refreshThemes() {
        this.themeOffset = 0;

        this.loadThemes();
    }

    // Load theme by user
    public final void loadThemes() {
        if (this.themeLoader == null) {
            // Created on first use and reused, just like the place loader.
            this.themeLoader = new TopicListBus(this);
        }

        themeLoader.setListener(new TopicResultCallback(this));
        // Uses the same arguments as loadPlaces, but with the topic offset and page size and a
        // TopicResultCallback.
        themeLoader.loadTopics(this.themeOffset, this.themePageSize, user.getID(),
                AppManager.getOrCreate(getApplicationContext()).getSecureKey());
    }

    // Show loading footer for theme
    public final void showThemeFooter() {
        LayoutInflater inflater = getLayoutInflater();
        this.hideThemeFooter();
        // Reuses the place footer layout; only the click listener differs.
        this.themeFooter = (LinearLayout) inflater.inflate(R.layout.place_item_list_footer, null);
        this.themeList.getRefreshableView().addFooterView(this.themeFooter);

        this.themeFooter.setOnClickListener(new TopicMoreClickListener(this));
    }
    
    // Hide loading footer for theme
    public final void hideThemeFooter() {
        try {
            this.themeList.getRefreshableView().removeFooterView(this.themeFooter);
        } catch (Exception e) {
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Only RESULT_OK with a non-null theme extra changes anything. Any other outcome
            // leaves the list untouched.
            case 11:
                if (resultCode == RESULT_OK) {
                    TopicDTO theme = (TopicDTO) data.getSerializableExtra("EXTRA_THEME_INFO");
                    if (theme != null) {
                        // The topic is replaced in place, which keeps every other position the
                        // same. The adapter is then told to redraw.
                        this.topics.set(this.selectedTopicIndex, theme);
                        this.themeAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_button_back:
                this.onBackPressed();
                break;
            case R.id.bt_follow_place:
                // Switches to the places section. INVISIBLE, not GONE, keeps the hidden
                // container's space in the layout.
                this.listTypeText.setText(getResources().getString(R.string.str_places_you_liked));
                this.placeContainer.setVisibility(View.VISIBLE);
                this.themeContainer.setVisibility(View.INVISIBLE);

                // Both states are set explicitly because a ToggleButton flips itself on click.
                // Clicking the already-active toggle would otherwise leave neither toggle checked.
                this.placeToggle.setChecked(true);
                this.themeToggle.setChecked(false);

                break;
            case R.id.bt_follow_theme:
                // This mirrors the places branch, with the roles of the two containers and toggles
                // swapped.
                this.listTypeText.setText(getResources().getString(R.string.str_topics_you_liked));
                this.themeContainer.setVisibility(View.VISIBLE);
                this.placeContainer.setVisibility(View.INVISIBLE);

                this.themeToggle.setChecked(true);
                this.placeToggle.setChecked(false);

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_list_follow_activity);

        // Initial view
        this.headerLayout = (LinearLayout) findViewById(R.id.ll_header_list_friend);
        this.backButton = findViewById(R.id.v_button_back);
        this.placeToggle = (ToggleButton) findViewById(R.id.bt_follow_place);
        this.themeToggle = (ToggleButton) findViewById(R.id.bt_follow_theme);
        this.optionButton = findViewById(R.id.v_button_option);

        this.listTypeText = (TextView) findViewById(R.id.tv_list_type);

        this.placeList = (PullToRefreshListView) findViewById(R.id.lv_place);
        this.themeList = (PullToRefreshListView) findViewById(R.id.lv_theme);

        this.placeContainer = (FrameLayout) findViewById(R.id.fl_list_place);
        this.themeContainer = (FrameLayout) findViewById(R.id.fl_list_theme);
        
        this.placeLoading = (LinearLayout) findViewById(R.id.ll_loading_place);
        this.themeLoading = (LinearLayout) findViewById(R.id.ll_loading_theme);

        // Register listener
        this.backButton.setOnClickListener(this);
        this.placeToggle.setOnClickListener(this);
        this.themeToggle.setOnClickListener(this);

        // Set item click listener
        this.placeList.setOnItemClickListener(new PlaceItemClickListener(this));
        this.themeList.setOnItemClickListener(new TopicItemClickListener(this));
        
        user = (UserProfileDTO) getIntent().getSerializableExtra(UserDetailActivity.EXTRA_USER_PROFILE_INFO_KEY);
        if (user == null) {
            // Without a profile, an OK dialog with a BackPressedHandler is shown. Returning here
            // skips the loads, the starting toggle states and the refresh listeners.
            DialogHelper.showOkDialog(this, getResources().getString(R.string.str_warning), getResources().getString(R.string.str_loading_error), new BackPressedHandler(this));
            // Nothing can be loaded without a user
            return;
        }
        
        // Both lists start loading at once, so switching sections later does not need its own
        // first load.
        this.refreshPlaces();
        this.refreshThemes();
        
        // Show loading
        this.placeLoading.setVisibility(View.VISIBLE);
        this.themeLoading.setVisibility(View.VISIBLE);
        
        // Init value
        this.placeToggle.setChecked(true);
        this.themeToggle.setChecked(false);
        this.placeContainer.setVisibility(View.VISIBLE);
        this.themeContainer.setVisibility(View.INVISIBLE);

        // Set pull to refresh event and label
        this.placeList.setOnRefreshListener(new FollowRefreshListener(this));
        this.placeList.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.str_pull_to_refresh));
        this.placeList.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.str_loading));
        this.placeList.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.str_release_to_refresh));

        this.themeList.setOnRefreshListener(new FollowPullRefreshListener(this));
        this.themeList.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.str_pull_to_refresh));
        this.themeList.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.str_loading));
        this.themeList.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.str_release_to_refresh));
    }
}
