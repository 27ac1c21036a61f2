/*
 * Shows a user's activity log in a pull-to-refresh list, ten entries per page. Creating the view
 * wires the refresh, last-item and click listeners and then loads page 0. Paging state lives in
 * package fields shared with those listeners: refresh resets pageIndex to 0, the last-item
 * listener increments it, and the load callback clears loading.
 */
package ixlanex.gmc.ddau.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import ixlanex.gmc.adapter3.ActivityLogAdapter;
import ixlanex.gmc.bus.request.ActivityLogFetcher;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

public final class UserMarkLogDetailFragment extends Fragment {

    ActivityLogAdapter adapter;
    PullToRefreshListView listView;
    View emptyView;
    View loadingView;

    private long userId;
    /**
     * Zero-based page requested by the next loadData call.
     */
    int pageIndex = 0;
    private int pageSize = 10;
    int totalCount;
    /**
     * Stays true until a page-0 response brings items and the adapter is created.
     */
    boolean firstPage = true;
    boolean loading = false;
    private ActivityLogFetcher activityLogLoader;

    /**
     * Must be called before the view is created, since onCreateView starts the first load with
     * this id.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_mark_log_detail_fragment, container, false);
        emptyView = view.findViewById(R.id.v_no_data);
        loadingView = view.findViewById(R.id.v_loading);
        listView = (PullToRefreshListView) view.findViewById(R.id.lv_user_mark_detail);
        listView.setOnRefreshListener(new UserMarkLogRefreshListener(this));
        listView.setOnLastItemVisibleListener(new UserMarkLogLastItemListener(this));
        listView.setOnItemClickListener(new UserMarkLogItemClickListener(this));
        loadData();
        return view;
    }

    protected final void loadData() {
        if (activityLogLoader == null) {
            activityLogLoader = new ActivityLogFetcher(getActivity());
        }
        loading = true;
        activityLogLoader.setListener(new UserMarkLogLoadCallback(this));
        activityLogLoader.setListener(new UserMarkLogReloadCallback(this));
        // Sends the viewed user's id together with the signed-in account's id and the app's secure
        // key.
        activityLogLoader.loadActivityLogs(pageIndex, pageSize, userId,
                UserAccountHelper.getInstance(getActivity()).userId, AppManager.getInstance().getSecureKey());
    }
}
