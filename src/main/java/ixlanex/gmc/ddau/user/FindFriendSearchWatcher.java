/*
 * Reruns the friend search after every edit of the find-friend box, including the clear done by
 * FindFriendClearClickListener; the before and on-change hooks do nothing.
 */
package ixlanex.gmc.ddau.user;

import android.text.Editable;
import android.text.TextWatcher;

final class FindFriendSearchWatcher implements TextWatcher {
    final UserListFriendFindFriendActivity activity;
    FindFriendSearchWatcher(UserListFriendFindFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        activity.searchFriends();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
