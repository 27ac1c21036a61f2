package ixlanex.gmc.ddau;

final class UiUpdateRunnable implements Runnable {
    final UiUpdateThread thread;

    UiUpdateRunnable(UiUpdateThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        // Images are reloaded and the grid redrawn before the earlier selection is applied again.
        thread.fragment.adapter.setImages(thread.fragment.loadImages());
        thread.fragment.refreshGrid();
        thread.fragment.restoreSelection(thread.fragment.selectedPaths);
    }

}
