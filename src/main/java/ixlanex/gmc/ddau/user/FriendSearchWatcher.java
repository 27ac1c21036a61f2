/*
 * Drives filtering of the friend lists from the search box: text present filters the lists, empty
 * text restores them, and the clear button is shown only while there is text.
 */
package ixlanex.gmc.ddau.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class FriendSearchWatcher implements TextWatcher {
    final UserListFriendActivity activity;
    FriendSearchWatcher(UserListFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // A tab switch sets searching before clearing the text; that edit only clears the flag.
        if (activity.searching) {
            activity.searching = false;
        } else {
            // Example: typing "a" shows the clear button and calls filterLists; deleting it again
            // hides the button and calls reloadLists.
            if (activity.searchInput.getText().toString().length() > 0) {
                activity.clearButton.setVisibility(View.VISIBLE);
                activity.filterLists();
            } else {
                activity.clearButton.setVisibility(View.GONE);
                activity.reloadLists();
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
