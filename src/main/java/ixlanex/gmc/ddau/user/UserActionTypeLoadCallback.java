/*
 * Fills the action-type list once loading ends. The loading view is always hidden; a non-empty
 * list gets a new TrophyAdapter, and a null result or an empty list shows the no-data view.
 */
package ixlanex.gmc.ddau.user;

import android.view.View;

import ixlanex.gmc.adapter3.TrophyAdapter;
import ixlanex.gmc.bus.fetch.ActionTypeCallback;
import ixlanex.gmc.dto.FActionTypeDTO;

final class UserActionTypeLoadCallback implements ActionTypeCallback {

    private final UserActionTypeFragment fragment;

    UserActionTypeLoadCallback(UserActionTypeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onLoaded(FActionTypeDTO DTO) {
        fragment.loadingView.setVisibility(View.GONE);
        if (DTO != null && DTO.getList().size() > 0) {
            fragment.adapter = new TrophyAdapter(DTO.getList(), fragment.getActivity());
            fragment.listView.setAdapter(fragment.adapter);
        } else {
            fragment.noDataView.setVisibility(View.VISIBLE);
        }
    }
}
