/*
 * Stand-in for the PullToRefresh library's scroll view (com.handmark.pulltorefresh.library): a
 * PullToRefreshBase over a platform ScrollView holding the children declared in the layout.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final ScrollView createRefreshableView(Context context, AttributeSet attrs) {
		return new ScrollView(context, attrs);
	}

	@Override
	protected final boolean isReadyForPull() {
		return refreshableView.getScrollY() == 0;
	}
}
