/*
 * Shows find-friend search results: the first result creates the adapter and attaches it to
 * resultList, later results only swap the adapter's user list.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.adapter.UserAvatarNameAdapter;
import ixlanex.gmc.bus.request.UserListener;
import ixlanex.gmc.dto.FUserBasicDTO;

final class FindFriendResultCallback implements UserListener {
    final UserListFriendFindFriendActivity activity;
    FindFriendResultCallback(UserListFriendFindFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded(FUserBasicDTO fUserBasicDTO) {
        // A null adapter marks the first result; after that the same adapter is reused so the list
        // keeps its binding.
        if (activity.resultAdapter == null) {
            activity.resultAdapter = new UserAvatarNameAdapter(fUserBasicDTO.getLstItem(),
                    activity, true);
            activity.resultList.setAdapter(activity.resultAdapter);
        } else {
            activity.resultAdapter.setUsers(fUserBasicDTO.getLstItem());
        }
    }
}
