/*
 * Applies a loaded page of photos to UserListPhotoActivity through the scroll listener that
 * requested it: non-empty pages are appended and the adapter notified, an empty page shows the
 * no-data view only while no photos are held yet.
 */
package ixlanex.gmc.ddau.user;

import android.view.View;

import ixlanex.gmc.bus.request.ServicePhotoListener;
import ixlanex.gmc.dto.FServicePhotoDTO;

final class PhotoPageCallback implements ServicePhotoListener {
    final PhotoScrollListener scrollListener;
    PhotoPageCallback(PhotoScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public final void onServicePhotoLoaded(FServicePhotoDTO photos) {
        try {
            if (photos.getItems().size() <= 0) {
                // An empty page after earlier ones just ends the list without showing the no-data
                // view.
                if (scrollListener.activity.photos.size() == 0)
                    scrollListener.activity.noDataView.setVisibility(View.VISIBLE);
            } else {
                if (photos.getItems().size() > 0) {
                    scrollListener.activity.photos.addAll(photos.getItems());
                    scrollListener.activity.photoAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
        }
    }
}
