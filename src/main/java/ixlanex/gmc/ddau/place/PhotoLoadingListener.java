/*
 * Ties one pager page's ProgressBar to the image loader's callbacks for that page's image.
 */
package ixlanex.gmc.ddau.place;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Toggles a page's progress spinner. onLoadingFailed and onLoadingComplete hide it, and onLoadingStarted shows it.
 */
final class PhotoLoadingListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final PhotoPagerAdapter adapter;
    /**
     * The spinner of the page whose image this listener follows; each page gets its own listener.
     */
    private final ProgressBar progressBar;

    PhotoLoadingListener(PhotoPagerAdapter photopageradapter, ProgressBar progressbar) {
        super();
        adapter = photopageradapter;
        progressBar = progressbar;
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        // Hidden on failure too, so a failed load does not leave the spinner running.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        progressBar.setVisibility(View.VISIBLE);
    }
}
