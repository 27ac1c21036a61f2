package ixlanex.gmc.adapter2;

import android.graphics.Bitmap;
import android.view.View;

 // ImageLoader
        final class ImageLoadProgressListener extends com.b.a.b.f.d {
    /**
     * Shows the holder's progress view from a() until a(Bitmap) or b() hides it. The loaded bitmap
     * itself is not used here.
     */
    final PhotoUserAdapter owner;

    private final ImageViewHolder holder;

    ImageLoadProgressListener(PhotoUserAdapter owner, ImageViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    public void a() {
        holder.progress.setVisibility(View.VISIBLE);
    }

    public void a(Bitmap loadedImage) {
        holder.progress.setVisibility(View.GONE);
    }

    public void b() {
        holder.progress.setVisibility(View.GONE);
    }
}
