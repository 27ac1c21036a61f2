/*
 * Background thread that does one thing, posting a UiUpdateRunnable to the fragment's handler, so
 * the image loading itself runs on the handler's thread, not this one.
 */
package ixlanex.gmc.ddau;

final class UiUpdateThread extends Thread {
    final GalleryFragment fragment;

    UiUpdateThread(GalleryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.handler.post(new UiUpdateRunnable(this));
    }

}
