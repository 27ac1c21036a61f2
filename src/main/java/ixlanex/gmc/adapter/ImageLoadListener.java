/*
 * Image-loading listener for the gallery adapter. Its start, completion and failure overrides have
 * empty bodies, so loading events cause no work beyond what the image loader does itself.
 */
package ixlanex.gmc.adapter;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ImageLoadListener extends SimpleImageLoadingListener {
    final GalleryAdapter owner;

    ImageLoadListener(GalleryAdapter owner) {
        this.owner = owner;
    }

    @Override
	public void onLoadingStarted(String imageUri, android.view.View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, android.view.View view, Bitmap loadedImage) {
	}

	@Override
	public void onLoadingFailed(String imageUri, android.view.View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
	}
}
