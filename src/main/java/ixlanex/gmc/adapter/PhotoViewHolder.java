/*
 * Caches one photo cell's views and the thumbnail URL last requested for it.
 */
package ixlanex.gmc.adapter;

import android.widget.ProgressBar;

import ixlanex.gmc.customview.GridViewItem;

final class PhotoViewHolder {

    GridViewItem imageView;
    ProgressBar progressBar;

    String imageUrl;

}
