package ixlanex.gmc.ddau.more;

import android.view.View;

/**
 * Listens for back button clicking.
 *
 * Used in {@link RecentViewActivity}
 *
 */
final class RecentViewBackListener implements View.OnClickListener {

    /**
     * The activity instance.
     */
    final RecentViewActivity activity;


    /**
     * Creates an instance of RecentViewBackListener.
     *
     * @param activity The caller instance.
     */
    RecentViewBackListener(RecentViewActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }

}
