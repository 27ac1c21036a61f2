/*
 * Appends a page of per-user photos to the grid's userList and refreshes its adapter, or shows the
 * empty view when nothing has ever loaded.
 */
package ixlanex.gmc.ddau.place;

import android.view.View;

import ixlanex.gmc.bus.fetch2.PhotoUserListener;
import ixlanex.gmc.dto.FPhotoUserDTO;

final class PhotoUserListCallback implements PhotoUserListener {
    final PhotoGridScrollListener grid;

    PhotoUserListCallback(PhotoGridScrollListener photogridscrolllistener) {
        super();
        grid = photogridscrolllistener;
    }

    @Override
    public final void deliver(FPhotoUserDTO fphotouserdto) {
        // The loading view hides on every reply, empty or not.
        grid.activity.userLoadingView.setVisibility(View.GONE);
        if (fphotouserdto.getList().size() > 0) {
            for (int i = 0; i < fphotouserdto.getList().size(); i++) {
                grid.userList.add(fphotouserdto.getList().get(i));
            }

            grid.userAdapter.notifyDataSetChanged();
        } else if (grid.userList.size() == 0) {
            grid.activity.userNoDataView.setVisibility(View.VISIBLE);
            return;
        }
    }
}
