/*
 * Receives friend search results and shows them in the suggestion list, creating the adapter on
 * the first result and reusing it afterwards.
 */
package ixlanex.gmc.ddau.user.share;

import ixlanex.gmc.adapter.UserAvatarNameAdapter;
import ixlanex.gmc.bus.request.UserListener;
import ixlanex.gmc.dto.FUserBasicDTO;

final class FriendSearchCallback implements UserListener {
    final UserShareActivity activity;
    FriendSearchCallback(UserShareActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onLoaded(FUserBasicDTO dto) {
        // The adapter is built here lazily; later results replace its users instead of attaching a
        // new adapter.
        if (activity.friendAdapter == null) {
            activity.friendAdapter = new UserAvatarNameAdapter(dto.getLstItem(),
                    activity, true);
            activity.suggestionList.setAdapter(activity.friendAdapter);
        } else {
            activity.friendAdapter.setUsers(dto.getLstItem());
        }
    }
}
