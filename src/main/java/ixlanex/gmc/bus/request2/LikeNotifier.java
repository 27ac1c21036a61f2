/*
 * Runnable posted by LikeResponseHandler that forwards manager.result to manager.resultListener
 * when one is set.
 */
package ixlanex.gmc.bus.request2;

final class LikeNotifier implements Runnable {
    final LikeManager manager;

    LikeNotifier(LikeManager likeManager) {
        this.manager = likeManager;
    }

    @Override
    public final void run() {
        if (this.manager.resultListener != null) {
            this.manager.resultListener.onResult(this.manager.result);
        }
    }
}
