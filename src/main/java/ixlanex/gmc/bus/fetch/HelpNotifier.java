/*
 * Runs on HelpFetcher's handler and passes the owner's help value to helpListener if one is set.
 */
package ixlanex.gmc.bus.fetch;

final class HelpNotifier implements Runnable {

    final HelpFetcher owner;

    HelpNotifier(HelpFetcher helpfetcher) {
        owner = helpfetcher;
    }

    @Override
    public final void run() {
        if (owner.helpListener != null) {
            owner.helpListener.onResult(owner.help);
        }
    }
}
