/*
 * Receives pages of a place's existing photos and passes them to the photo list fragment. It then
 * requests the next page through loadPlaceDetail until the stored list reaches the server's total.
 * The first page resets the list and the total, and later pages append to them. The chain stops on
 * a null or empty page, or once everything is loaded.
 */
package ixlanex.gmc.ddau.place.shareinfo;

import java.util.List;

import ixlanex.gmc.bus.fetch2.PhotoListener;
import ixlanex.gmc.ddau.ImageItem;
import ixlanex.gmc.dto.FPhotoDTO;
import ixlanex.gmc.dto.PhotoDTO;

final class PlaceAddPhotoListListener implements PhotoListener {
    final PlaceAddActivity activity;

    PlaceAddPhotoListListener(PlaceAddActivity placeaddactivity) {
        activity = placeaddactivity;
    }

    @Override
    public final void onPhotosLoaded(FPhotoDTO photos) {
        if (photos != null && photos.getItems().size() > 0) {
            if (activity.pageIndex == 0) {
                // offset holds the total count reported by the server, and it is read only from
                // the first page.
                activity.offset = photos.getCountAll();
                activity.photos = photos.getItems();
                activity.photoListFragment.markSubmitted();
                for (int i = 0; i < activity.photos.size(); i++) {
                    activity.photoListFragment.addImage(new ImageItem(activity.photos.get(i).getID(), activity.photos.get(i).getDescription(), activity.photos.get(i).getMyImageLinkThumb(), i));
                }

            } else {
                List photoList = photos.getItems();
                for (int i = 0; i < photoList.size(); i++) {
                    // The position given continues after the photos already loaded on earlier
                    // pages.
                    activity.photoListFragment.addImage(new ImageItem(((PhotoDTO) photoList.get(i)).getID(), ((PhotoDTO) photoList.get(i)).getDescription(), ((PhotoDTO) photoList.get(i)).getMyImageLinkThumb(), activity.photos.size() + i));
                }

                activity.photos.addAll(photoList);
            }
            // For example, with a total of 25 and 10 loaded, pageIndex moves to 1 and the next
            // page is fetched.
            if (activity.photos.size() < activity.offset) {
                activity.pageIndex = activity.pageIndex + 1;
                activity.loadPlaceDetail();
            }
        }
    }
}
