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
        // Once the feed reaches headerHeight on screen, the outer view stops scrolling and the
        // feed list takes over. The enabled check makes this run once per hand-off.
        if (ScreenUtils.getViewScreenY(this.activity.newfeedLayout) <= this.activity.headerHeight && this.activity.mainScrollView.isScrollingEnabled()) {
            this.activity.mainScrollView.setScrollingEnabled(false);
            this.activity.mainScrollView.setVerticalScrollBarEnabled(false);
            this.activity.mainScrollView.setHorizontalScrollBarEnabled(false);
            this.activity.newfeedFragment.setupListView();
        }
    }
}
