package ixlanex.gmc.ddau.user;

import android.view.ViewTreeObserver;

import ixlanex.gmc.util.ScreenUtils;

final class UserScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    final UserDetailActivity activity;

    UserScrollChangeListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChanged() {
        // Once the feed reaches headerOffset on screen, the outer view stops scrolling and the
        // feed list takes over. The enabled check makes this run once per hand-off.
        if (ScreenUtils.getViewScreenY(this.activity.newfeedLayout) <= this.activity.headerOffset && this.activity.scrollView.isScrollingEnabled()) {
            this.activity.scrollView.setScrollingEnabled(false);
            this.activity.scrollView.setVerticalScrollBarEnabled(false);
            this.activity.scrollView.setHorizontalScrollBarEnabled(false);
            this.activity.newfeedFragment.setupListView();
        }
    }
}
