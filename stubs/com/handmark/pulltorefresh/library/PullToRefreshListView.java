/*
 * Stand-in for the PullToRefresh library's list (com.handmark.pulltorefresh.library): a
 * PullToRefreshBase over a platform ListView that also tells a listener when the list's last item
 * comes into view.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {
	private OnLastItemVisibleListener lastItemListener;
	private AbsListView.OnScrollListener scrollListener;
	/** Whether the last item was in view at the previous scroll, so the listener hears each arrival once. */
	private boolean lastItemShown;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Like the real list, row 0 is the pull header: the app's click listeners take position - 1
		// or subtract getHeaderViewsCount().
		refreshableView.addHeaderView(new android.view.View(context), null, false);
		refreshableView.setOnScrollListener(this);
	}

	@Override
	protected final ListView createRefreshableView(Context context, AttributeSet attrs) {
		return new ListView(context, attrs);
	}

	@Override
	protected final boolean isReadyForPull() {
		ListView list = refreshableView;
		return list.getChildCount() == 0
				|| (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
	}

	public final void setAdapter(ListAdapter adapter) {
		refreshableView.setAdapter(adapter);
	}

	public final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		refreshableView.setOnItemClickListener(listener);
	}

	public final void setOnScrollListener(AbsListView.OnScrollListener listener) {
		scrollListener = listener;
	}

	public final void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
		lastItemListener = listener;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		boolean atEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
		if (atEnd && !lastItemShown && lastItemListener != null) {
			lastItemListener.onLastItemVisible();
		}
		lastItemShown = atEnd;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}
}
