package ixlanex.gmc.ddau.place.fromuser;

import ixlanex.gmc.util.LoadListener;

final class TipDetailRefreshRunnable implements LoadListener {
    final TipDetailActivity activity;

    TipDetailRefreshRunnable(TipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        // Any exception is swallowed, so a failed reload also skips the compliment type load.
        try {
            activity.loadComments();
            activity.complimentTypeFragment.loadTypes();
        } catch (Exception e) {
        }
    }
}
