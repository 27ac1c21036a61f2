package ixlanex.gmc.adapter2;

import android.content.Intent;
import android.view.View;

import ixlanex.gmc.ddau.ImageSliderActivity;
import ixlanex.gmc.dto.PhotoDTO;
import ixlanex.gmc.dto.PhotoUserDTO;

/**
 * Opens the slider over all photos of a PhotoGridAdapter, starting at the tapped cell.
 */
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
        
        for (int i = 0; i < adapter.photos.size(); i++) {
            // PhotoDTO carries no user name, album name or place. Those slots get "", "", place ID
            // -1 and an empty name, and approval is always true.
            PhotoUserDTO photoUser = new PhotoUserDTO(((PhotoDTO) adapter.photos.get(i)).getID(), 
                    ((PhotoDTO) adapter.photos.get(i)).getUserID(), "", ((PhotoDTO) adapter.photos.get(i)).getCreateDate(),
                    ((PhotoDTO) adapter.photos.get(i)).getDescription(), ((PhotoDTO) adapter.photos.get(i)).getAlbumID(), "",
                    ((PhotoDTO) adapter.photos.get(i)).getMyImageLink(), ((PhotoDTO) adapter.photos.get(i)).getMyImageLinkThumb(),
                    ((PhotoDTO) adapter.photos.get(i)).getUserLike(), ((PhotoDTO) adapter.photos.get(i)).getUserBasicInfo(), 
                    ((PhotoDTO) adapter.photos.get(i)).getIsDeleted(), Boolean.valueOf(true), ((PhotoDTO) adapter.photos.get(i)).getTotalHelpful(), 
                    ((PhotoDTO) adapter.photos.get(i)).getTotalLike(), ((PhotoDTO) adapter.photos.get(i)).getTotalView(), -1, "");
            intent.putExtra("photoUser" + String.valueOf(i), photoUser);
        }
        
        // numObject must equal the number of photoUser keys written above.
        intent.putExtra("numObject", adapter.photos.size());
        intent.putExtra("index", ((Integer) view.getTag()).intValue());
        intent.putExtra("From", adapter.source);
        adapter.activity.startActivityForResult(intent, 23);
    }
    
    final PhotoGridAdapter adapter;
}
