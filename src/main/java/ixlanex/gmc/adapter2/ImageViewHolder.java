/*
 * Caches one cell's image view, its progress bar and the URL last requested for that image.
 */
package ixlanex.gmc.adapter2;

import android.widget.ImageView;
import android.widget.ProgressBar;

final class ImageViewHolder {

    ImageViewHolder() {
        super();
    }

    ImageViewHolder(byte b) {
        this();
    }

    ImageView image;
    ProgressBar progress;
    String imageUrl;
}
