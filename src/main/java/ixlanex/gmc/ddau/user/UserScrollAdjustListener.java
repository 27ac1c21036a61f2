/*
 * Gives scrolling back to UserDetailActivity's outer scroll view: it scrolls that view up by a
 * fixed or a given number of pixels and enables its scrolling again.
 */
package ixlanex.gmc.ddau.user;

final class UserScrollAdjustListener implements ListActionListener {
    final UserDetailActivity activity;

    UserScrollAdjustListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // For example, scrollY 800 becomes 795; in onActionAt a negative offset scrolls down
        // instead.
        this.activity.mainScrollView.scrollTo(0, this.activity.mainScrollView.getScrollY() - 5);
        this.activity.mainScrollView.setScrollingEnabled(true);
    }

    @Override
    public final void onActionAt(int offset) {
        this.activity.mainScrollView.scrollTo(0, this.activity.mainScrollView.getScrollY() - offset);
        this.activity.mainScrollView.setScrollingEnabled(true);
    }
}
