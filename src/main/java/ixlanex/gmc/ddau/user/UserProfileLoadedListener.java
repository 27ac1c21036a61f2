/*
 * Handles a loaded user profile. It records the view on the server, caches the profile in the
 * account helper when it belongs to the signed-in user, then stores the profile on the activity
 * and binds it.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.bus.request.UserProfileListener;
import ixlanex.gmc.bus.request2.UserViewBus;
import ixlanex.gmc.dto.UserProfileDTO;
import ixlanex.gmc.util.UserAccountHelper;

final class UserProfileLoadedListener implements UserProfileListener {
    final UserDetailActivity activity;

    UserProfileLoadedListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded(UserProfileDTO profile) {
        // The view is recorded with kind 2 and the viewer's id before any binding, even when users
        // open their own profile.
        UserViewBus.getInstance(this.activity.getApplicationContext()).recordUserView(this.activity.profileUserId, 2, UserAccountHelper.getInstance(this.activity.getApplicationContext()).userId);
        if (this.activity.profileUserId == UserAccountHelper.getInstance(this.activity.getApplicationContext()).userId)
            UserAccountHelper.getInstance(this.activity.getApplicationContext()).profile = profile;
        this.activity.userProfile = profile;
        UserDetailActivity.bindUserProfile(this.activity);
        // Click listeners are bound after bindUserProfile, so they act on the profile just stored.
        this.activity.bindClickListeners();
    }
}
