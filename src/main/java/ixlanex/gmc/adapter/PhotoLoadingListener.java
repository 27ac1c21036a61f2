/*
 * Listener passed with each thumbnail load in ServicePhotoAdapter. Its start, completion and
 * failure overrides have empty bodies, so the display options given to the image loader alone
 * decide what the image view shows.
 */
package ixlanex.gmc.adapter;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class PhotoLoadingListener extends SimpleImageLoadingListener {

	final ServicePhotoAdapter adapter;

    PhotoLoadingListener(ServicePhotoAdapter adapter) {
        this.adapter = adapter;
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
