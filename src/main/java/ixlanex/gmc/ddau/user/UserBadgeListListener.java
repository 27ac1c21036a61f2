/*
 * Stores the badge list from the loaded FBadgeDTO on UserListBadgeActivity and then asks it to
 * bind its adapter, so the field is set before binding reads it.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.bus.request.BadgeListener;
import ixlanex.gmc.dto.FBadgeDTO;

final class UserBadgeListListener implements BadgeListener {
    final UserListBadgeActivity activity;

    UserBadgeListListener(UserListBadgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBadge(FBadgeDTO badge) {
        this.activity.badges = badge.getListItem();
        this.activity.bindBadgeAdapter();
    }
}
