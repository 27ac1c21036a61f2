/*
 * Ties ImageLoader's callbacks for one thumbnail to that row's progress bar;
 * ImageCommentFragment.bindCommentView creates one listener per row.
 */
package ixlanex.gmc.ddau;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Drives the row's progress bar. onLoadingStarted shows it, and onLoadingComplete and onLoadingFailed hide it.
 */
final class ImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

    /**
     * Each listener holds its own row's bar, so loads running at the same time update only their
     * own rows.
     */
    private final ProgressBar progressBar;
    final ImageCommentFragment owner;

    ImageLoadListener(ImageCommentFragment fragment, ProgressBar progressBar) {
        owner = fragment;
        this.progressBar = progressBar;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap b) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        progressBar.setVisibility(View.GONE);
    }
}
