/*
 * Opens ImageSliderActivity over every photo of a PhotoUserAdapter. It builds one PhotoUserDTO
 * extra per photo under "photoUser0", "photoUser1" and so on, plus the count under "numObject" and
 * the tapped index under "index".
 */
package ixlanex.gmc.adapter2;

import android.content.Intent;
import android.view.View;

import ixlanex.gmc.ddau.ImageSliderActivity;
import ixlanex.gmc.dto.PhotoUserDTO;

final class UserPhotoClickListener implements View.OnClickListener {

    UserPhotoClickListener(PhotoUserAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    UserPhotoClickListener(PhotoUserAdapter adapter, byte b) {
        this(adapter);
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.inflater.getContext(), ImageSliderActivity.class);
        // Unlike the other grid listeners, this one copies the real user name, album name,
        // approval flag, place ID and place name from each photo.
        for (int i = 0; i < adapter.photos.size(); i++) {
            PhotoUserDTO photoUser = new PhotoUserDTO(adapter.photos.get(i).getID(),
                    adapter.photos.get(i).getUserID(), adapter.photos.get(i).getUserName(),
                    adapter.photos.get(i).getCreateDate(), adapter.photos.get(i).getDescription(),
                    adapter.photos.get(i).getAlbumID(), adapter.photos.get(i).getAlbumName(),
                    adapter.photos.get(i).getImageLink(), adapter.photos.get(i).getLinkThumbImage(),
                    adapter.photos.get(i).getUserLike(), adapter.photos.get(i).getUserBasicInfo(),
                    adapter.photos.get(i).getIsDeleted(), Boolean.valueOf(adapter.photos.get(i).getIsApproved()),
                    adapter.photos.get(i).getTotalHelpful(), adapter.photos.get(i).getTotalLike(),
                    adapter.photos.get(i).getTotalView(), adapter.photos.get(i).getPlaceID(),
                    adapter.photos.get(i).getPlaceName());
            intent.putExtra("photoUser" + String.valueOf(i), photoUser);
        }

        intent.putExtra("numObject", adapter.photos.size());
        // The view's tag must be an Integer position within photos.
        intent.putExtra("index", ((Integer) view.getTag()).intValue());
        // The adapter's mode field is sent as "From", where the other grids send a fixed source.
        intent.putExtra("From", adapter.mode);
        // Uses request code 23, as the other photo listeners do.
        adapter.activity.startActivityForResult(intent, 23);
    }

    final PhotoUserAdapter adapter;
}
