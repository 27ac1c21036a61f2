/*
 * Universal Image Loader callback that ties one ProgressBar to one image load. The bar is shown
 * when loading starts and hidden when the load completes or fails.
 */
package ixlanex.gmc.ddau;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

final class ImageLoadProgressListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
	final CommentListFragment adapter;
    private final ProgressBar progressBar;
	ImageLoadProgressListener(CommentListFragment commentlistfragment,
			ProgressBar progressbar) {
		super();
		adapter = commentlistfragment;
		progressBar = progressbar;
	}

	@Override
	public final void onLoadingStarted(String imageUri, android.view.View view) {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onLoadingComplete(String imageUri, android.view.View view, Bitmap bitmap) {
		progressBar.setVisibility(View.GONE);
	}

	/**
	 * Failure also hides the bar, so it does not stay visible after a load that ended without a
	 * bitmap.
	 */
	@Override
	public final void onLoadingFailed(String imageUri, android.view.View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
		progressBar.setVisibility(View.GONE);
	}
}
