package ixlanex.gmc.adapter2;

import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Holds a grid cell's image and progress bar. The byte argument is ignored.
 */
final class PhotoViewHolder2 {

    private PhotoViewHolder2() {
        super();
    }

    PhotoViewHolder2(byte b) {
        this();
    }

    ImageView image;
    ProgressBar progress;
    String imageUrl;
}
