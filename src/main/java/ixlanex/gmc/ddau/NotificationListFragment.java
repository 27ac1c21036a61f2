/*
 * Shows the user's notifications in a pull-to-refresh list, requested in pages of pageSize at
 * offset. loadNotifications sends each request through one reused NotificationFetcher, whose
 * results go to NotificationResultCallback. setupAdapter rebuilds the adapter over notifications
 * with an auto-load footer. Scroll and refresh events go to listeners that receive this fragment.
 */
package ixlanex.gmc.ddau;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import ixlanex.gmc.adapter.NotificationAdapter;
import ixlanex.gmc.bus.fetch.UserBus;
import ixlanex.gmc.bus.request.NotificationFetcher;
import ixlanex.gmc.dto.NotificationDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

public class NotificationListFragment extends Fragment {
	PullToRefreshListView listView;
	LinearLayout loadingView, noDataView;
	NotificationAdapter adapter;
	private View rootView;
	private LayoutInflater inflater;

	private LinearLayout loadMoreView;

	List<NotificationDTO> notifications;

	NotificationFetcher loadTask;
	private UserBus markReadTask;

	int offset;
	int pageSize = 20;
	int pendingCount;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.notification_list_fragment, null);
		this.inflater = inflater;

		listView = (PullToRefreshListView) rootView
				.findViewById(R.id.lv_list_notification);
		loadingView = (LinearLayout) rootView
				.findViewById(R.id.ll_loading_content);
		noDataView = (LinearLayout) rootView.findViewById(R.id.ll_nodata);

		
		loadingView.setVisibility(View.GONE);
		noDataView.setVisibility(View.GONE);

		listView.setOnScrollListener(new NotificationScrollListener(this));

		listView.setOnRefreshListener(new NotificationRefreshListener(this));


		return rootView;
	}

	public final void loadNotifications() {
		// The full loading view shows only for the first page (offset 0); later pages keep it
		// hidden.
		if (offset == 0) {
			loadingView.setVisibility(View.VISIBLE);
		} else {
			loadingView.setVisibility(View.GONE);
		}
		if (loadTask == null) {
			loadTask = new NotificationFetcher(getActivity());
		}
		// A request is skipped while the fetcher reports loading, so overlapping scroll or refresh
		// triggers never start a second fetch.
		if (!loadTask.loading) {
			loadTask.setListener(new NotificationResultCallback(this));
			UserAccountHelper accountHelper = UserAccountHelper.getInstance(getActivity());
			String secureKey = AppManager.getInstance().getSecureKey();
			loadTask.fetchPage(accountHelper.userId, offset, pageSize, secureKey);
		}
	}

	public final void markAllRead() {
		// The UserBus is created once and reused; loadUser receives the current user id and secure
		// key.
		if (markReadTask == null) {
			markReadTask = new UserBus(getActivity());
		}
		int userId = UserAccountHelper.getInstance(getActivity()).userId;
		String secureKey = AppManager.getOrCreate(getActivity()).getSecureKey();
		markReadTask.loadUser(userId, secureKey);
	}

	public final void setupAdapter() {
		try {			
			adapter = new NotificationAdapter(getActivity(), notifications);

			// The old footer is removed before a new one is added, so rebuilding never leaves two
			// footers, and the footer is attached before setAdapter. Any failure, such as having
			// no host activity, is swallowed.
			removeLoadMore();

			loadMoreView = (LinearLayout) getActivity()
					.getLayoutInflater().inflate(R.layout.footer_list_auto_loadmore, null);
			listView.getRefreshableView().addFooterView(loadMoreView);

			listView.setAdapter(adapter);
		}
		catch (Exception e){}
	}
	
	public final void removeLoadMore() {
		try {	
			// On the first call loadMoreView is still null; any exception here is swallowed.
			listView.getRefreshableView().removeFooterView(loadMoreView);
		}
		catch (Exception e){}
	}
}
