package ixlanex.gmc.adapter2;

import android.graphics.Bitmap;
import android.view.View;

 // ImageLoader
        final class ImageLoadProgressListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    /**
     * Shows the holder's progress view from onLoadingStarted until onLoadingComplete or onLoadingFailed hides it. The loaded bitmap
     * itself is not used here.
     */
    final PhotoUserAdapter owner;

    private final ImageViewHolder holder;

    ImageLoadProgressListener(PhotoUserAdapter owner, ImageViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    public void onLoadingStarted(String imageUri, View view) {
        holder.progress.setVisibility(View.VISIBLE);
    }

    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        holder.progress.setVisibility(View.GONE);
    }

    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        holder.progress.setVisibility(View.GONE);
    }
}
