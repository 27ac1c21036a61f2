/*
 * Empties the find-friend search box on click; that edit reaches FindFriendSearchWatcher, which
 * runs searchFriends again.
 */
package ixlanex.gmc.ddau.user;

import android.view.View;

final class FindFriendClearClickListener implements View.OnClickListener {
    final UserListFriendFindFriendActivity activity;
    FindFriendClearClickListener(UserListFriendFindFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.searchInput.setText("");
    }
}
