/*
 * Runs on the TutorialRequest's handler and passes tutorial to tutorialListener, doing nothing
 * when no listener is set.
 */
package ixlanex.gmc.bus.fetch;

final class TutorialNotifier implements Runnable {
    final TutorialRequest request;

    TutorialNotifier(TutorialRequest request) {
        this.request = request;
    }

    @Override
    public final void run() {
        if (this.request.tutorialListener != null) {
            this.request.tutorialListener.onTutorialLoaded(this.request.tutorial);
        }
    }
}
