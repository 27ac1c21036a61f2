/*
 * Opens ImageSliderActivity over every photo of a ServicePhotoGridAdapter. Each ServicePhotoDTO
 * becomes a PhotoUserDTOExtend extra keyed "photoUser0", "photoUser1" and so on. The count, the
 * tapped index, the adapter's source and its number are sent alongside.
 */
package ixlanex.gmc.adapter2;

import android.content.Intent;
import android.view.View;

import ixlanex.gmc.ddau.ImageSliderActivity;
import ixlanex.gmc.dto.PhotoUserDTOExtend;

final class ServicePhotoClickListener implements View.OnClickListener {

    private ServicePhotoClickListener(ServicePhotoGridAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    ServicePhotoClickListener(ServicePhotoGridAdapter adapter, byte b) {
        this(adapter);
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity, ImageSliderActivity.class);
        
        // Unlike the plain grid, the deleted flag is always false and the place basic info is
        // carried along; user name and album name stay empty.
        for (int i = 0; i < adapter.photos.size(); i++) {
            PhotoUserDTOExtend photoUser = new PhotoUserDTOExtend(adapter.photos.get(i).getID(), 
                    adapter.photos.get(i).getUserID(), "", adapter.photos.get(i).getCreateDate(),
                    adapter.photos.get(i).getDescription(), adapter.photos.get(i).getAlbumID(), "",
                    adapter.photos.get(i).getMyImageLink(), adapter.photos.get(i).getMyImageLinkThumb(),
                    adapter.photos.get(i).getUserLike(), adapter.photos.get(i).getUserBasicInfo(), 
                    false, Boolean.valueOf(true), adapter.photos.get(i).getTotalHelpful(), 
                    adapter.photos.get(i).getTotalLike(), adapter.photos.get(i).getTotalView(), -1, "",
                    adapter.photos.get(i).getPlaceBasicInfo());
            intent.putExtra("photoUser" + String.valueOf(i), photoUser);
        }
        
        intent.putExtra("numObject", adapter.photos.size());
        // The tag is the Integer position reset by getView on each bind.
        intent.putExtra("index", ((Integer) view.getTag()).intValue());
        intent.putExtra("From", adapter.source);
        // The flag given to the adapter's constructor, passed through unchanged.
        intent.putExtra("Number", adapter.number);
        adapter.activity.startActivityForResult(intent, 23);
    }
    
    final ServicePhotoGridAdapter adapter;
}
