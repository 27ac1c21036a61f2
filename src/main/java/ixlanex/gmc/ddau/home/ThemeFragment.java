/*
 * Shows a pull-to-refresh list of topics that TopicRequest loads page by page for the current user
 * and province, with a footer showing loaded and total counts. Pulling down reloads page 0,
 * reaching the last row loads the next page, and TopicLoadCallback replaces the list for page 0 or
 * appends later pages. Tapping a topic opens its detail for a result, and handleTopicResult puts
 * the returned topic back at the tapped row. The loaded list and counts are saved in the instance
 * state, so a recreated view can rebuild without a network call.
 */
package ixlanex.gmc.ddau.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.adapter.ThemeAdapter;
import ixlanex.gmc.bus.fetch.TopicRequest;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TopicDetailActivity;
import ixlanex.gmc.dto.FTopicDTO;
import ixlanex.gmc.dto.TopicDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.LocationHelper;
import ixlanex.gmc.util.UserAccountHelper;

public final class ThemeFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Shared instance from getInstance; onDestroy clears it only while it is this fragment.
	 */
	public static ThemeFragment instance = null;

	public LinearLayout footerLayout;

	PullToRefreshListView listView;

	LinearLayout noDataLayout;

	/**
	 * Zero-based page to request; ThemeRefreshListener resets it and ThemeLastItemListener
	 * advances it.
	 */
	int pageIndex = 0;

	private int pageSize = 10;

	List<TopicDTO> topics;

	ThemeAdapter adapter;

	TopicRequest topicLoader;

	/**
	 * Total topics reported with page 0 by the loader; it stays 10 until the first load sets it.
	 */
	int totalCount = 10;

	private static String KEY_INDEX = "EXTRA_INDEX";
	private static String KEY_TOTAL_RESULT = "EXTRA_TOTAL_RESULT";
	private static String KEY_LIST_TOPIC = "EXTRA_LIST_TOPIC";

	/**
	 * Row index without list headers, set on click and read by handleTopicResult.
	 */
	private int selectedPosition;

	public static ThemeFragment getInstance() {
		if (instance == null) {
			Log.d("createfragmetn", ">>> new fragment >>> TabTutorialFragment");
			instance = new ThemeFragment();
		}
		return instance;
	}

	public View rootView;

	/**
	 * Writes the result label followed by loaded and total counts into the footer; for example, 20
	 * and 35 give the label followed by ": 20/35". The footer must already exist.
	 */
	public void showResultCount(int countResult, int totalResult) {
		TextView countText = (TextView) footerLayout
				.findViewById(R.id.tv_count_result);
		String result = getResources()
				.getString(R.string.str_result);
		StringBuilder sb = new StringBuilder();
		sb.append(result);
		sb.append(": " + countResult + "/" + totalResult);
		countText.setText(sb.toString());
	}

	/**
	 * Replaces the topic at the last clicked row with the one the detail screen returns under
	 * EXTRA_THEME_INFO, then redraws. Other result codes or a missing extra leave the list
	 * unchanged.
	 */
	public void handleTopicResult(int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			TopicDTO topic = (TopicDTO) data
					.getSerializableExtra("EXTRA_THEME_INFO");
			if (topic != null) {
				topics.set(selectedPosition, topic);
				adapter.notifyDataSetChanged();
			}
			
		}
	}

	/**
	 * Removes the previous footer first so reloads do not stack footers, then adds a new one that
	 * cannot be selected.
	 */
	public void addFooter(LayoutInflater inflater) {
		removeFooter();
		footerLayout = (LinearLayout) inflater.inflate(
				R.layout.footer_list_auto_loadmore_count_result, null);
		footerLayout.setPadding(0, 10, 0, 20);
		listView.getRefreshableView().addFooterView(footerLayout, null, false);
	}

	/**
	 * Requests pageIndex with the user id, the selected province and the secure key; results
	 * arrive in TopicLoadCallback. Each call makes a new TopicRequest, so the loading flag the
	 * listeners check belongs to the latest request.
	 */
	public void loadTopics() {
		topicLoader = new TopicRequest(getActivity());
		topicLoader.setListener(new TopicLoadCallback(this));
		topicLoader.loadTopics(pageIndex, pageSize, UserAccountHelper
				.getInstance(getActivity()).userId, LocationHelper
				.getInstance(getActivity()).getProvinceId(), "", AppManager
				.getInstance().getSecureKey());
	}

	public void removeFooter() {
		listView.getRefreshableView().removeFooterView(footerLayout);
	}

	/**
	 * Hides the footer's loading row once every topic is held; a footer without that row is left
	 * alone.
	 */
	public void hideLoadingIndicator() {
		LinearLayout loading = (LinearLayout) footerLayout
				.findViewById(R.id.ll_loading);
		if (loading != null) {
			loading.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.v_button_back_user_listbadge:
			getActivity().onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.theme_fragment, null);

		noDataLayout = (LinearLayout) rootView.findViewById(R.id.ll_nodata);
		noDataLayout.setVisibility(View.GONE);

		listView = (PullToRefreshListView) rootView.findViewById(R.id.lv_topic);
		listView.setOnItemClickListener(this);

		listView.setOnRefreshListener(new ThemeRefreshListener(this));
		listView.setOnLastItemVisibleListener(new ThemeLastItemListener(this));

		// A saved list rebuilds the screen without a network call. A bundle without one, or with
		// an empty one, falls back to a normal load.
		if (savedInstanceState != null) {
			pageIndex = savedInstanceState.getInt(KEY_INDEX);
			totalCount = savedInstanceState.getInt(KEY_TOTAL_RESULT);
			FTopicDTO filter = (FTopicDTO) savedInstanceState
					.getSerializable(KEY_LIST_TOPIC);
			if (filter != null && !filter.getItems().isEmpty()) {
				topics = filter.getItems();
				// No request is started here; the loader exists so the refresh and last-item
				// listeners have a loading flag to check.
				topicLoader = new TopicRequest(getActivity());
				addFooter(getActivity().getLayoutInflater());
				adapter = new ThemeAdapter(topics, getActivity());
				listView.setAdapter(adapter);
				listView.onRefreshComplete();
				showResultCount(topics.size(), totalCount);
				// Example: 10 restored topics with a total of 10 hide the loading row, while a
				// total of 25 keeps it so more pages can load.
				if ((totalCount) <= topics.size())
					hideLoadingIndicator();
			} else {
				loadTopics();
			}
		} else {
			loadTopics();
		}

		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Subtracts the pull-to-refresh list's header rows to get an adapter index; position 1
		// with one header is topic 0.
		selectedPosition = position - listView.getRefreshableView().getHeaderViewsCount();
		if (adapter.getTopic(selectedPosition) != null) {
			if (adapter.getTopic(selectedPosition).getObjectTypeID() == 1) {
				Intent intent = new Intent(getActivity(),
						TopicDetailActivity.class);
				intent.putExtra("EXTRA_THEME_ID_INFO", adapter.getTopic(selectedPosition)
						.getID());
				getActivity().startActivityForResult(intent,
						11);
			} else {
				Intent intent = new Intent(getActivity(),
						TopicDetailActivity.class);
				intent.putExtra("EXTRA_THEME_ID_INFO", adapter.getTopic(selectedPosition)
						.getID());
				getActivity().startActivityForResult(intent,
						11);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(KEY_INDEX, pageIndex);
		outState.putInt(KEY_TOTAL_RESULT, totalCount);
		// With no topics yet, an empty list with count 0 is saved, so a restore finds no topics
		// and loads again.
		if (topics != null) {
			// The count saved with the list is totalCount, the reported total, not the list size.
			FTopicDTO filter = new FTopicDTO();
			filter.setCountAll(totalCount);
			filter.setItems(topics);
			outState.putSerializable(KEY_LIST_TOPIC, filter);
		} else {
			FTopicDTO filter = new FTopicDTO();
			filter.setCountAll(0);
			List<TopicDTO> places = new ArrayList<TopicDTO>();
			filter.setItems(places);
			outState.putSerializable(KEY_LIST_TOPIC, filter);
		}
	}

}
