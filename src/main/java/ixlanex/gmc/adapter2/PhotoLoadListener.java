/*
 * Receives ImageLoader callbacks for one PhotoGridAdapter cell and is created fresh for each
 * displayImage call in getView.
 */
package ixlanex.gmc.adapter2;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Toggles a grid cell's progress bar: onLoadingStarted shows it, while onLoadingComplete and onLoadingFailed hide it.
 */
final class PhotoLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

    PhotoLoadListener(PhotoGridAdapter adapter, PhotoGridViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Captured when the load starts; because cells are recycled, the callbacks update whichever
     * position that holder is showing when they arrive.
     */
    private final PhotoGridViewHolder holder;

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        holder.progress.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        holder.progress.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        holder.progress.setVisibility(View.VISIBLE);
    }
    
    final PhotoGridAdapter adapter;
}
