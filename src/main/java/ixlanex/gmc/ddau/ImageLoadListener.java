package ixlanex.gmc.ddau;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Drives the row's progress bar. a() shows it, and a(Bitmap) and b() hide it.
 */
final class ImageLoadListener extends com.b.a.b.f.d {

    private final ProgressBar progressBar;
    final ImageCommentFragment owner;

    ImageLoadListener(ImageCommentFragment fragment, ProgressBar progressBar) {
        owner = fragment;
        this.progressBar = progressBar;
    }

    @Override
    public final void a() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void a(Bitmap b) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void b() {
        progressBar.setVisibility(View.GONE);
    }
}
