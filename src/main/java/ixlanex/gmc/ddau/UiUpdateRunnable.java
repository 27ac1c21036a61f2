/*
 * Runs on the fragment's handler: loads the gallery images, adds them, updates the empty view,
 * then marks the previously selected paths in the adapter again.
 */
package ixlanex.gmc.ddau;

final class UiUpdateRunnable implements Runnable {
    final UiUpdateThread thread;

    UiUpdateRunnable(UiUpdateThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        GalleryFragment.addImages(thread.fragment, thread.fragment.loadImages());
        GalleryFragment.updateEmptyView(thread.fragment);
        thread.fragment.adapter.markSelectedPaths(thread.fragment.selectedPaths);
    }

}
