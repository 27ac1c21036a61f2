/*
 * Opens ImageSliderActivity for a tapped pager photo, passing every photo of the fragment's place
 * as numbered extras plus the tapped position. The fragment's activity starts it with request code
 * 23, so the result arrives at that activity.
 */
package ixlanex.gmc.ddau.place;

import android.content.Intent;
import android.view.View;

final class PhotoClickListener implements View.OnClickListener {
    final PhotoPagerAdapter adapter;

    PhotoClickListener(PhotoPagerAdapter photopageradapter) {
        super();
        adapter = photopageradapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.fragment.getActivity(), ixlanex.gmc.ddau.ImageSliderActivity.class);
        // Each photo is copied into a PhotoUserDTO that carries the place ID and name, stored
        // under photoUser0, photoUser1 and so on; numObject gives the count of these keys.
        for (int i = 0; i < adapter.fragment.photos.size(); i++) {
            ixlanex.gmc.dto.PhotoUserDTO photouserdto = new ixlanex.gmc.dto.PhotoUserDTO(adapter.fragment.photos.get(i).getID(), adapter.fragment.photos.get(i).getUserID(), "", adapter.fragment.photos.get(i).getCreateDate(), adapter.fragment.photos.get(i).getDescription(), adapter.fragment.photos.get(i).getAlbumID(), "", adapter.fragment.photos.get(i).getMyImageLink(), adapter.fragment.photos.get(i).getMyImageLinkThumb(), adapter.fragment.photos.get(i).getUserLike(), adapter.fragment.photos.get(i).getUserBasicInfo(), adapter.fragment.photos.get(i).getIsDeleted(), Boolean.valueOf(true), adapter.fragment.photos.get(i).getTotalHelpful(), adapter.fragment.photos.get(i).getTotalLike(), adapter.fragment.photos.get(i).getTotalView(), adapter.fragment.place.getID(), adapter.fragment.place.getName());
            intent.putExtra((new StringBuilder("photoUser")).append(i).toString(), photouserdto);
        }

        intent.putExtra("numObject", adapter.fragment.photos.size());
        // The tag is the page position set in PhotoPagerAdapter.instantiateItem; it is also kept
        // in the fragment's photoIndex.
        adapter.fragment.photoIndex = ((Integer)view.getTag()).intValue();
        intent.putExtra("index", adapter.fragment.photoIndex);
        intent.putExtra("From", 2);
        adapter.fragment.getActivity().startActivityForResult(intent, 23);
    }
}
