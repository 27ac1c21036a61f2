/*
 * Caches one service photo cell's image view, its progress bar and the thumbnail URL last
 * requested.
 */
package ixlanex.gmc.adapter2;

import android.widget.ImageView;
import android.widget.ProgressBar;

final class ServicePhotoViewHolder {

    private ServicePhotoViewHolder() {
        super();
    }

    ServicePhotoViewHolder(byte b) {
        this();
    }

    ImageView image;
    ProgressBar progress;
    String imageUrl;
}
