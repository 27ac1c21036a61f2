/*
 * Appends a delivered page of user photos to the grid activity's list and notifies its adapter
 * once per page.
 */
package ixlanex.gmc.ddau;

import ixlanex.gmc.bus.fetch2.PhotoUserListener;
import ixlanex.gmc.dto.FPhotoUserDTO;

final class PhotoPageCallback implements PhotoUserListener {
    final EndlessScrollListener scrollListener;

    PhotoPageCallback(EndlessScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public final void deliver(FPhotoUserDTO deliverObject) {
        // An empty page changes nothing and skips the notify, so the grid's item count stays the
        // same and EndlessScrollListener keeps its loading flag set.
        if(deliverObject.getList().size() > 0) {
            for(int i = 0; i < deliverObject.getList().size(); i++) {
                scrollListener.activity.photos.add(deliverObject.getList().get(i));
            }

            scrollListener.activity.photoAdapter.notifyDataSetChanged();
        }
    }
}
