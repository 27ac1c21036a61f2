/*
 * Opens ImageSliderActivity over every photo of a PhotoGridAdapter. Each PhotoDTO becomes a
 * PhotoUserDTO extra keyed "photoUser0", "photoUser1" and so on. "numObject" holds the count and
 * "index" holds the tapped position.
 */
package ixlanex.gmc.adapter2;

import android.content.Intent;
import android.view.View;

import ixlanex.gmc.ddau.ImageSliderActivity;
import ixlanex.gmc.dto.PhotoDTO;
import ixlanex.gmc.dto.PhotoUserDTO;

final class PhotoGridClickListener implements View.OnClickListener {

    private PhotoGridClickListener(PhotoGridAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    PhotoGridClickListener(PhotoGridAdapter adapter, byte b) {
        this(adapter);
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.inflater.getContext(), ImageSliderActivity.class);
        
        // User name and album name are passed as empty strings, the approval flag as true, and the
        // trailing place fields as -1 and "".
        for (int i = 0; i < adapter.photos.size(); i++) {
            PhotoUserDTO photoUser = new PhotoUserDTO(adapter.photos.get(i).getID(), 
                    adapter.photos.get(i).getUserID(), "", adapter.photos.get(i).getCreateDate(),
                    adapter.photos.get(i).getDescription(), adapter.photos.get(i).getAlbumID(), "",
                    adapter.photos.get(i).getMyImageLink(), adapter.photos.get(i).getMyImageLinkThumb(),
                    adapter.photos.get(i).getUserLike(), adapter.photos.get(i).getUserBasicInfo(), 
                    adapter.photos.get(i).getIsDeleted(), Boolean.valueOf(true), adapter.photos.get(i).getTotalHelpful(), 
                    adapter.photos.get(i).getTotalLike(), adapter.photos.get(i).getTotalView(), -1, "");
            intent.putExtra("photoUser" + String.valueOf(i), photoUser);
        }
        
        intent.putExtra("numObject", adapter.photos.size());
        // The tag is the Integer position written by getView on each bind.
        intent.putExtra("index", ((Integer) view.getTag()).intValue());
        intent.putExtra("From", adapter.source);
        // Started for a result with request code 23, the same code the other photo listeners use.
        adapter.activity.startActivityForResult(intent, 23);
    }
    
    final PhotoGridAdapter adapter;
}
