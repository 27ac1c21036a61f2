/*
 * Turns the help entries returned for a tapped item into PhotoUserDTO extras and starts
 * ImageSliderForHelpActivity with them; a null or empty result does nothing.
 */
package ixlanex.gmc.ddau;

import android.content.Intent;

import ixlanex.gmc.bus.fetch.HelpListener;
import ixlanex.gmc.dto.FHelpDTO;
import ixlanex.gmc.dto.PhotoUserDTO;

final class HelpPhotoCallback implements HelpListener {
    final HelpItemClickListener listener;

    HelpPhotoCallback(HelpItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(FHelpDTO photoUser) {
        if(photoUser != null && photoUser.getList().size() > 0) {
            Intent intent = new Intent(listener.activity, ImageSliderForHelpActivity.class);
            for(int i = 0; i < photoUser.getList().size(); i++) {
                // Each entry keeps its ID, create date, description and image link, the link
                // filling both image fields; every other field gets a fixed empty, zero, null or
                // boolean value.
                PhotoUserDTO dto = new PhotoUserDTO(photoUser.getList().get(i).getID(), 0, "", photoUser.getList().get(i).getCreateDate(), photoUser.getList().get(i).getDescription(), 0, "",
                        photoUser.getList().get(i).getImageLink(), photoUser.getList().get(i).getImageLink(), null, null, false, true, 0, 0, 0, 0, "");
                // Keys run photoUser0, photoUser1 and so on, so three entries give photoUser0 to
                // photoUser2.
                intent.putExtra("photoUser" + i, dto);
            }

            // numObject carries the entry count, index 0 names the first entry, and From is set to
            // 7.
            intent.putExtra("numObject", photoUser.getList().size());
            intent.putExtra("index", 0);
            intent.putExtra("From", 7);
            listener.activity.startActivity(intent);
        }
    }

}
