/*
 * Image-loader listener that ties one image-slider page's spinner to the download of that page's
 * image.
 */
package ixlanex.gmc.ddau;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Each instance toggles only its own page's progress bar: onLoadingStarted shows it, the other two callbacks
 * hide it.
 */
final class ImageSliderImageLoadListener extends SimpleImageLoadingListener {
	
	final ImageSliderPagerAdapter adapter;
	/**
	 * The spinner comes from the same inflated page as the image, and each page gets its own
	 * listener instance.
	 */
	private final ProgressBar progressBar;
	ImageSliderImageLoadListener( ImageSliderPagerAdapter adapter, ProgressBar progressBar) {
		this.adapter = adapter;
		this.progressBar = progressBar;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		progressBar.setVisibility( View.VISIBLE );
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		// GONE rather than INVISIBLE, so the spinner stops taking layout space once the bitmap is
		// shown.
		progressBar.setVisibility( View.GONE );
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
		// A failed download also hides the spinner, so a broken link does not leave it running.
		progressBar.setVisibility( View.GONE );
	}
}
