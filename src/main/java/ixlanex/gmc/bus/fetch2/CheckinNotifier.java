/*
 * Runnable that runs on CheckinListBus's Handler. When it runs, it reads the bus's current checkin
 * field and hands it to checkinListener, or does nothing if no listener is set.
 */
package ixlanex.gmc.bus.fetch2;

final class CheckinNotifier implements Runnable {
    final CheckinListBus requester;

    CheckinNotifier(CheckinListBus checkinListBus) {
        this.requester = checkinListBus;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.requester.checkinListener != null) {
            this.requester.checkinListener.onCheckinLoaded(this.requester.checkin);
        }
    }
}
