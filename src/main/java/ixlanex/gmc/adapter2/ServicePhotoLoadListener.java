/*
 * Receives ImageLoader callbacks for one ServicePhotoGridAdapter cell and is created anew for each
 * displayImage call in getView.
 */
package ixlanex.gmc.adapter2;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Toggles a service photo cell's progress bar: onLoadingStarted shows it, while onLoadingComplete and onLoadingFailed hide it.
 */
final class ServicePhotoLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

    ServicePhotoLoadListener(ServicePhotoGridAdapter adapter, ServicePhotoViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Captured when the load starts; because cells are recycled, the callbacks act on whichever
     * position the holder shows when they arrive.
     */
    private final ServicePhotoViewHolder holder;
    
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
    
    final ServicePhotoGridAdapter adapter;
}
