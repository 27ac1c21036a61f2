package ixlanex.gmc.ddau.place;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Toggles a page's progress spinner. b() and a(Bitmap) hide it, and a() shows it.
 */
final class PhotoLoadingListener extends com.b.a.b.f.d {
    final PhotoPagerAdapter adapter;
    private final ProgressBar progressBar;

    PhotoLoadingListener(PhotoPagerAdapter photopageradapter, ProgressBar progressbar) {
        super();
        adapter = photopageradapter;
        progressBar = progressbar;
    }

    @Override
    public final void b() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void a(Bitmap bitmap) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void a() {
        progressBar.setVisibility(View.VISIBLE);
    }
}
