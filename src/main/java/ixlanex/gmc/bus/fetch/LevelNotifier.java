/*
 * Runs on the LevelRequest's handler and hands its level field to levelListener, skipping the call
 * when none is set.
 */
package ixlanex.gmc.bus.fetch;

final class LevelNotifier implements Runnable {
    final LevelRequest request;

    LevelNotifier(LevelRequest request) {
        this.request = request;
    }

    @Override
    public final void run() {
        if (this.request.levelListener != null) {
            this.request.levelListener.onLevelLoaded(this.request.level);
        }
    }
}
