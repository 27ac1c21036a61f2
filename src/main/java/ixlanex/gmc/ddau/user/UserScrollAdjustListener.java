package ixlanex.gmc.ddau.user;

final class UserScrollAdjustListener implements ListActionListener {
    final UserDetailActivity activity;

    UserScrollAdjustListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // Nudges the outer scroll view up by 5 pixels and hands scrolling back to it.
        this.activity.scrollView.scrollTo(0, this.activity.scrollView.getScrollY() - 5);
        this.activity.scrollView.setScrollingEnabled(true);
    }

    @Override
    public final void onActionAt(int offset) {
        // Same as onAction, but by the caller's offset.
        this.activity.scrollView.scrollTo(0, this.activity.scrollView.getScrollY() - offset);
        this.activity.scrollView.setScrollingEnabled(true);
    }
}
