package ixlanex.gmc.ddau;

import android.graphics.Bitmap;
import android.widget.ProgressBar;

final class ImageLoadProgressListener extends com.b.a.b.f.d {
	final CommentListFragment adapter;
    private final ProgressBar progressBar;
	ImageLoadProgressListener(CommentListFragment commentlistfragment,
			ProgressBar progressbar) {
		super();
		adapter = commentlistfragment;
		progressBar = progressbar;
	}

	@Override
	public final void a() {
		// Shows the progress bar, using View.VISIBLE.
		progressBar.setVisibility(0);
	}

	@Override
	public final void a(Bitmap bitmap) {
		// Hides the progress bar with View.GONE once a bitmap arrives.
		progressBar.setVisibility(8);
	}

	@Override
	public final void b() {
		// Also hides the progress bar on this path.
		progressBar.setVisibility(8);
	}
}
