/*
 * Runs on the loader's Handler after TalkDetailCallback posts it, and forwards loader.result to
 * talkDetailListener when one is set.
 */
package ixlanex.gmc.bus.talk;

final class TalkDetailDelivery implements Runnable {
    final TalkDetailLoader loader;

    TalkDetailDelivery(TalkDetailLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if(this.loader.talkDetailListener != null)
        {
            TalkDetailListener listener = this.loader.talkDetailListener;
            listener.onTalkDetail(this.loader.result);
        }

    }
}
