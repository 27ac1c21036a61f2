/*
 * Caches a photo grid cell's image, progress bar and loaded URL; other classes create it through
 * the byte constructor.
 */
package ixlanex.gmc.adapter2;

import android.widget.ImageView;
import android.widget.ProgressBar;

final class PhotoGridViewHolder {

    private PhotoGridViewHolder() {
        super();
    }

    PhotoGridViewHolder(byte b) {
        this();
    }

    ImageView image;
    ProgressBar progress;
    String imageUrl;
}
