package ixlanex.gmc.adapter;

import android.graphics.Bitmap;

import com.b.a.b.f.d;

/**
 * Every callback is empty, so loading events leave the cell unchanged.
 */
final class PhotoLoadingListener extends d {

	final ServicePhotoAdapter adapter;

    PhotoLoadingListener(ServicePhotoAdapter adapter) {
        this.adapter = adapter;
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
