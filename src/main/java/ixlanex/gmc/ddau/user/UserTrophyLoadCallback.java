/*
 * Fills the level list once loading ends. The loading view is always hidden; a non-empty list gets
 * a new LevelAdapter, and a null result or an empty list shows the no-data view.
 */
package ixlanex.gmc.ddau.user;

import android.view.View;

import ixlanex.gmc.adapter3.LevelAdapter;
import ixlanex.gmc.bus.fetch.LevelListener;
import ixlanex.gmc.dto.FLevelDTO;

final class UserTrophyLoadCallback implements LevelListener {

    private final UserTrophyFragment fragment;

    UserTrophyLoadCallback(UserTrophyFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onLevelLoaded(FLevelDTO result) {
        fragment.loadingView.setVisibility(View.GONE);
        if (result != null && result.getList().size() > 0) {
            fragment.adapter = new LevelAdapter(result.getList(), fragment.getActivity());
            fragment.listView.setAdapter(fragment.adapter);
        } else {
            fragment.noDataView.setVisibility(View.VISIBLE);
        }
    }
    
}
