package ixlanex.gmc.ddau.place.fromuser;

import android.util.Log;

import ixlanex.gmc.util.LoadListener;

final class TipDetailRefreshRunnable implements LoadListener {
    final TipDetailActivity activity;

    TipDetailRefreshRunnable(TipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        // Each load is attempted on its own, so a failed comment reload does not skip the compliment type load.
        try {
            activity.loadComments();
        } catch (Exception e) {
            Log.w("TipDetailRefresh", "Reloading comments failed", e);
        }
        try {
            activity.complimentTypeFragment.loadTypes();
        } catch (Exception e) {
            Log.w("TipDetailRefresh", "Loading compliment types failed", e);
        }
    }
}
