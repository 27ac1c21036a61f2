/*
 * Holds the views and image URL of one gallery item, together with the adapter that owns it.
 */
package ixlanex.gmc.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;

public final class ImageHolder {
    final GalleryAdapter owner;

    ProgressBar progressBar;
	ImageView imageView;
	ImageView thumbnailView;
	String url;

    public ImageHolder(GalleryAdapter owner) {
        this.owner = owner;
    }
}
