/*
 * Updates the fragment after an un-bookmark request: shows a message naming the place, lowers its
 * bookmark count by one, clears its flag and refreshes the button.
 */
package ixlanex.gmc.ddau.place;

import ixlanex.gmc.bus.request.ObjectActionListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;

final class UnBookmarkCallback implements ObjectActionListener {
    final PlaceDetailFragment fragment;

    UnBookmarkCallback(PlaceDetailFragment placedetailfragment) {
        super();
        fragment = placedetailfragment;
    }

    @Override
    public final void onResult(DoResultDTO doresultdto) {
        // No field of the result is read, so these steps run whatever it reports.
        ixlanex.gmc.util.DialogHelper.showFragmentDialog(fragment.getActivity(), (new StringBuilder(String.valueOf(fragment.getResources().getString(R.string.str_un_bookmarked)))).append(" ").append(fragment.place.getName()).toString(), 2000);
        fragment.place.setBookmarkTotal(fragment.place.getBookmarkTotal() - 1);
        fragment.place.setIsBookmark(false);
        fragment.updateBookmarkButton();
    }
}
