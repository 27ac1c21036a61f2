/*
 * Posted on the request's handler, it passes owner.result to themeListener when one is set.
 */
package ixlanex.gmc.bus.request;

final class ThemeResultRunnable implements Runnable {

    final ThemeRequest owner;

    ThemeResultRunnable(ThemeRequest owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.themeListener != null) {
            owner.themeListener.onResult(owner.result);
        }
    }
}
