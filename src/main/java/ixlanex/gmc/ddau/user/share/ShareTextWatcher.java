/*
 * Turns edits in the people field into friend searches. The field holds each selected friend's
 * name followed by one space, as written by onItemClick, so the watcher skips that prefix and
 * searches only the text typed after it; edits made while suppressSearch is set are ignored.
 */
package ixlanex.gmc.ddau.user.share;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

final class ShareTextWatcher implements TextWatcher {
    final UserShareActivity activity;
    ShareTextWatcher(UserShareActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {}
    @Override
    public final void afterTextChanged(Editable s) {
        if (!activity.suppressSearch) {
            if ( activity.selectedFriends.size() == 0) {
                activity.searchFriends(s.toString());
            } else {
                Log.e("String in list",
                        activity.selectedFriends.get(activity.selectedFriends.size()-1).name);
                Log.e("S", s.toString());

                int total = 0;
                for (int i = 0; i < activity.selectedFriends.size(); i++) {
                    total += activity.selectedFriends.get(i).name.length();
                }

                // Example: friends Al and Bea give total 5 plus 2 spaces = 7; text "Al Bea jo"
                // (length 9) yields searchText "jo", while a length of 7 or less clears the
                // suggestions.
                if (s.length() <= total+activity.selectedFriends.size()) {
                    activity.friendAdapter.clear();
                } else {
                    activity.searchText = s.subSequence(total+activity.selectedFriends.size(), s.length()).toString();
                    Log.e("toFind", activity.searchText);
                    activity.searchFriends(activity.searchText.trim());
                }
            }
        }
    }
}
