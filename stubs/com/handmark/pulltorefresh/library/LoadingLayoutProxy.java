/*
 * Stand-in for the PullToRefresh library's loading layout (com.handmark.pulltorefresh.library):
 * the label row above the refreshable view, showing the label of the current pull state and the
 * last-updated text under it.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class LoadingLayoutProxy {
	final TextView view;
	private CharSequence pullLabel = "";
	private CharSequence releaseLabel = "";
	private CharSequence refreshingLabel = "";
	private CharSequence lastUpdatedLabel = "";
	private PullToRefreshBase.State state = PullToRefreshBase.State.RESET;

	LoadingLayoutProxy(Context context) {
		view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		view.setPadding(padding, padding, padding, padding);
		view.setVisibility(View.GONE);
	}

	public final void setPullLabel(CharSequence label) {
		pullLabel = label;
		show(state);
	}

	public final void setReleaseLabel(CharSequence label) {
		releaseLabel = label;
		show(state);
	}

	public final void setRefreshingLabel(CharSequence label) {
		refreshingLabel = label;
		show(state);
	}

	public final void setLastUpdatedLabel(CharSequence label) {
		lastUpdatedLabel = label;
		show(state);
	}

	final void show(PullToRefreshBase.State state) {
		this.state = state;
		if (state == PullToRefreshBase.State.RESET) {
			view.setVisibility(View.GONE);
			return;
		}
		CharSequence label = state == PullToRefreshBase.State.PULL_TO_REFRESH ? pullLabel
				: state == PullToRefreshBase.State.RELEASE_TO_REFRESH ? releaseLabel : refreshingLabel;
		// The library shows the label and last-updated text in separate views beside an arrow or
		// spinner; this stub joins them in one TextView, with the last-updated text on a second
		// line.
		view.setText(lastUpdatedLabel.length() == 0 ? label : label + "\n" + lastUpdatedLabel);
		view.setVisibility(View.VISIBLE);
	}
}
