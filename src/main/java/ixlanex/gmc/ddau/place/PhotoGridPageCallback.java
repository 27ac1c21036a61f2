/*
 * Takes one loaded photo page and updates state held by the scroll listener: its shared photo list
 * and adapter, and the activity's loading and no-data views.
 */
package ixlanex.gmc.ddau.place;

import android.view.View;

import ixlanex.gmc.bus.fetch2.PhotoListener;
import ixlanex.gmc.dto.FPhotoDTO;

/**
 * Appends a page of photos to the grid list.
 */
final class PhotoGridPageCallback implements PhotoListener {
    final PhotoGridScrollListener grid;

    PhotoGridPageCallback(PhotoGridScrollListener photogridscrolllistener) {
        super();
        grid = photogridscrolllistener;
    }

    @Override
    public final void onPhotosLoaded(FPhotoDTO fphotodto) {
        // Hides the loading view on every response.
        grid.activity.placeLoadingView.setVisibility(View.GONE);
        // Items are appended in order, then the adapter is notified once.
        if (fphotodto.getItems().size() > 0) {
            for (int i = 0; i < fphotodto.getItems().size(); i++) {
                grid.photoList.add(fphotodto.getItems().get(i));
            }

            grid.photoAdapter.notifyDataSetChanged();
        } else if (grid.photoList.size() == 0) {
            // Reached only when both the page and the list are empty, so an empty later page
            // changes nothing.
            grid.activity.placeNoDataView.setVisibility(View.VISIBLE);
            return;
        }
    }
}
