/*
 * Requests the next page of topics on click unless a request is pending; TopicResultCallback
 * clears themeLoader.requested when a page is handled.
 */
package ixlanex.gmc.ddau.user;

import android.view.View;

final class TopicMoreClickListener implements View.OnClickListener {
    final UserListFollowActivity activity;
    TopicMoreClickListener(UserListFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!activity.themeLoader.requested) {
            activity.themeOffset++;
            activity.loadThemes();
        }
    }
}
