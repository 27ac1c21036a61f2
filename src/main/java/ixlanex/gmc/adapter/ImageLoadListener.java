package ixlanex.gmc.adapter;

import android.graphics.Bitmap;

import com.b.a.b.f.d;

/**
 * Every callback is empty. Passing it changes nothing on load events.
 */
final class ImageLoadListener extends d {
    final GalleryAdapter owner;

    ImageLoadListener(GalleryAdapter owner) {
        this.owner = owner;
    }

    @Override
	public void a() {
	}

	@Override
	public void a(Bitmap loadedImage) {
	}

	@Override
	public void b() {
	}
}
