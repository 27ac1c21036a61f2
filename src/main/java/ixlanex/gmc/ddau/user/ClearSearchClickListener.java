/*
 * Clears the friend search box on click; the emptied text then reaches FriendSearchWatcher, which,
 * unless a tab switch set searching, hides the clear button and reloads the lists.
 */
package ixlanex.gmc.ddau.user;

import android.view.View;

final class ClearSearchClickListener implements View.OnClickListener {
    final UserListFriendActivity activity;
    ClearSearchClickListener(UserListFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.searchInput.setText("");
    }
}
