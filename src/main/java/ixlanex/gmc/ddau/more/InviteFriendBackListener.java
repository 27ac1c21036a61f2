package ixlanex.gmc.ddau.more;

import android.view.View;

/**
 * Listens for back button clicking.
 *
 * Used in {@link InviteFriendActivity}
 *
 */
final class InviteFriendBackListener implements View.OnClickListener {

    /**
     * The activity instance.
     */
    final InviteFriendActivity activity;


    /**
     * Creates an instance of InviteFriendBackListener.
     *
     * @param activity The caller instance.
     */
    InviteFriendBackListener(InviteFriendActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }

}
