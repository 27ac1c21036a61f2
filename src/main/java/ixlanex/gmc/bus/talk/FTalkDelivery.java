/*
 * FTalkCallback posts this task; run() passes loader.result to fTalkListener, or does nothing when
 * no listener is set.
 */
package ixlanex.gmc.bus.talk;

final class FTalkDelivery implements Runnable {
    final FTalkLoader loader;

    FTalkDelivery(FTalkLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if(this.loader.fTalkListener != null)
        {
            FTalkListener listener = this.loader.fTalkListener;
            listener.onFTalk(this.loader.result);
        }

    }
}
