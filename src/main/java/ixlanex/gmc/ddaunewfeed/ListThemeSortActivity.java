/*
 * Shows a pull-to-refresh list of topics, titled as new or hot according to an int extra read in
 * onCreate. onCreate wires the views and hands this activity to four listener objects for back,
 * refresh, last-item-visible and item click, then calls loadTopics. loadTopics reuses one
 * TopicRequest, gives it a fresh ThemeSortTopicCallback and requests pageSize topics starting at
 * pageOffset. setupListView rebuilds the count footer and the adapter over the topics list, and a
 * topic returned from the detail screen replaces the entry at selectedIndex.
 */
package ixlanex.gmc.ddaunewfeed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import ixlanex.gmc.adapter.ThemeAdapter;
import ixlanex.gmc.bus.fetch.TopicRequest;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TopicDetailActivity;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.dto.TopicDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.LocationHelper;
import ixlanex.gmc.util.UserAccountHelper;

/**
 * Sorted theme list activity.
 */
public class ListThemeSortActivity extends TrackedActivity {
    private int sortType;

    /**
     * These are the values expected in the sort-type extra; loadTopics treats any value other than
     * SORT_NEW as hot.
     */
    public static int SORT_NEW = 0;
    public static int SORT_HOT = 1;
    /**
     * onActivityResult writes the returned topic at this index, so it has to point at the row
     * whose detail was opened.
     */
    int selectedIndex;

    /**
     * Number of topics asked for per request; pageOffset is the start position sent with it, and
     * onCreate sets it to 0 before the first load.
     */
    private int pageSize = 5;
    int pageOffset;

    PullToRefreshListView listView;
    boolean loading;
    ThemeAdapter topicAdapter;
    List<TopicDTO> topics;
    private TopicRequest topicLoader;
    int totalCount;

    private View backButton;
    private TextView titleView;
    private View menuButton;

    public LinearLayout footerView;

    /**
     * Updates the result count.
     *
     * @param count the number of matches.
     */
    public final void updateResultCount(int count, int total) {
        // The footer text is the localized result label, then ": count/total"; count 5 and total
        // 12 give the label followed by ": 5/12".
        TextView resultText = (TextView) footerView.findViewById(R.id.tv_count_result);
        resultText.setText(getResources().getString(R.string.str_result) + ": " + count + "/" + total);
    }

    /**
     * Sets up the list view.
     */
    public final void setupListView() {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Any earlier footer is removed before a new one is inflated, so repeated calls leave a
        // single footer.
        listView.getRefreshableView().removeFooterView(footerView);

        footerView = (LinearLayout) layoutInflater.inflate(
                R.layout.footer_list_auto_loadmore_count_result, null);
        footerView.setPadding(0, 10, 0, 20);

        // isSelectable is false, so taps on the footer are not delivered as item clicks; the
        // footer is added before setAdapter, which older Android releases require.
        listView.getRefreshableView().addFooterView(footerView, null, false);
        // Each call builds a new adapter over the same topics list, so the list mutated elsewhere
        // is the one this adapter displays.
        topicAdapter = new ThemeAdapter(topics, this);
        listView.setAdapter(topicAdapter);
    }

    /**
     * Opens the topic detail screen.
     *
     * @param topic selected topic.
     */
    public final void openTopicDetail(final TopicDTO topic) {
        Intent intent = new Intent(this, TopicDetailActivity.class);
        // Only the topic id is sent. Request code 11 is used, but onActivityResult does not check
        // it.
        intent.putExtra("EXTRA_THEME_ID_INFO", topic.getID());

        startActivityForResult(intent, 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result that carries a topic under the info key replaces the entry at
        // selectedIndex and redraws the list.
        if (resultCode == Activity.RESULT_OK) {
            TopicDTO selectedTopic = (TopicDTO) data.getSerializableExtra("EXTRA_THEME_INFO");
            if (selectedTopic != null) {
                topics.set(selectedIndex, selectedTopic);
                topicAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Loads topics.
     */
    public final void loadTopics() {
        // The request object is created once and reused; its listener is replaced on every call.
        if (topicLoader == null) {
            topicLoader = new TopicRequest(this);
        }
        topicLoader.setListener(new ThemeSortTopicCallback(this));
        // Both branches send the same arguments, including an empty string; only the title set
        // afterwards differs between new and hot.
        if (sortType == SORT_NEW) {
            topicLoader.loadTopics(pageOffset, pageSize, UserAccountHelper.getInstance(getApplicationContext()).userId,
                    LocationHelper.getInstance(getApplicationContext()).getProvinceId(), "",
                    AppManager.getOrCreate(getApplicationContext()).getSecureKey());
            titleView.setText(getResources().getString(R.string.str_new_topics));
        } else {
            topicLoader.loadTopics(pageOffset, pageSize, UserAccountHelper.getInstance(getApplicationContext()).userId,
                    LocationHelper.getInstance(getApplicationContext()).getProvinceId(), "",
                    AppManager.getOrCreate(getApplicationContext()).getSecureKey());
            titleView.setText(getResources().getString(R.string.str_hot_topics));
        }
        // Marks a request as in flight once it has been issued.
        loading = true;
    }

    /**
     * Hides the loading footer.
     */
    public final void hideLoadingFooter() {
        LinearLayout ll_Loading = (LinearLayout) footerView.findViewById(R.id.ll_loading);
        ll_Loading.setVisibility(View.GONE);
    }

    /**
     * Shows the topic list once a page has loaded.
     */
    public final void showListView() {
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * Setup for the layout, views and different listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_list_theme_sorted_activity);

        // A missing extra falls back to SORT_NEW.
        sortType = getIntent().getIntExtra("EXTRA_LIST_SORT_TYPE", SORT_NEW);

        pageOffset = 0;

        backButton = findViewById(R.id.v_button_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        menuButton = findViewById(R.id.v_button_menu);
        listView = (PullToRefreshListView) findViewById(R.id.lv_topic);

        // INVISIBLE, unlike GONE, keeps the menu button's space, so the header layout stays
        // balanced.
        menuButton.setVisibility(View.INVISIBLE);
        backButton.setOnClickListener(new ThemeSortBackClickListener(this));

        listView.setOnRefreshListener(new ThemeSortRefreshListener(this));
        listView.setOnLastItemVisibleListener(new ThemeSortLastItemListener(this));
        listView.setOnItemClickListener(new ThemeSortItemClickListener(this));

        loading = false;
        // loading is cleared first, and then the first page is requested with pageOffset 0.
        loadTopics();
    }
}
