package ixlanex.gmc.ddau.user;

import ixlanex.gmc.util.LoadListener;

final class TipRefreshListener implements LoadListener {
    final TipOfUserDetailActivity activity;

    TipRefreshListener(TipOfUserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        // loadTypes runs only if loadComments returns normally. Any exception ends the
        // callback silently.
        try {
            this.activity.loadComments();
            this.activity.complimentTypeFragment.loadTypes();
            return;
        } catch (Exception exception) {
            return;
        }
    }
}
