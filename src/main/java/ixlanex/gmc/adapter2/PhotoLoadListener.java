package ixlanex.gmc.adapter2;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Toggles a grid cell's progress bar: a() shows it, while a(Bitmap) and b() hide it.
 */
final class PhotoLoadListener extends com.b.a.b.f.d {

    PhotoLoadListener(PhotoGridAdapter adapter, PhotoViewHolder2 holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    private final PhotoViewHolder2 holder;

    @Override
    public final void a(Bitmap bitmap) {
        holder.progress.setVisibility(View.GONE);
    }

    @Override
    public final void b() {
        holder.progress.setVisibility(View.GONE);
    }

    @Override
    public final void a() {
        holder.progress.setVisibility(View.VISIBLE);
    }
    
    final PhotoGridAdapter adapter;
}
