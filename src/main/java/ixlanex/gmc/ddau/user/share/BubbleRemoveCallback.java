/*
 * Handles a tap on a bubble in the people field by dropping the matching friend from the selection
 * and then removing the bubble itself.
 */
package ixlanex.gmc.ddau.user.share;

import ixlanex.gmc.customview.customedittext.BubbleRemoveListener;
import ixlanex.gmc.customview.customedittext.BubbleSpan;

final class BubbleRemoveCallback implements BubbleRemoveListener {
    final UserShareActivity activity;
    BubbleRemoveCallback(UserShareActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onBubbleRemoved(BubbleSpan span) {
        for (int i = 0 ; i < activity.selectedFriends.size(); i++) {
            // Friends are matched by name, not id, so with duplicate names only the first matching
            // entry is removed.
            if (activity.selectedFriends.get(i).name.equals(span.text.toString())) {
                activity.selectedFriends.remove(i);
                break;
            }
        }
        activity.peopleInput.removeBubble(span);
    }
}
