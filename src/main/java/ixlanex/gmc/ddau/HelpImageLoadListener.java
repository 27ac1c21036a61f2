package ixlanex.gmc.ddau;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.b.a.b.f.d;

/**
 * Each instance toggles only its own page's progress bar: a() shows it, the other two callbacks
 * hide it.
 */
final class HelpImageLoadListener extends  d {
	final HelpSliderPagerAdapter adapter;
	private final ProgressBar progressBar;

	HelpImageLoadListener(HelpSliderPagerAdapter adapter, ProgressBar progressBar) {
		super();
		this.adapter = adapter;
		this.progressBar = progressBar;
	}

	@Override
	public void a() {
		progressBar.setVisibility( View.VISIBLE );
	}

	@Override
	public void a(Bitmap arg1) {
		progressBar.setVisibility( View.GONE );
	}

	@Override
	public void b() {
		progressBar.setVisibility( View.GONE );
	}
}
