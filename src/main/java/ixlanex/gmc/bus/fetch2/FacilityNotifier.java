/*
 * Runnable that FacilityResponseHandler posts to FacilityRequester's Handler. When it runs, it
 * reads the requester's facility field and passes it to facilityListener, or skips delivery if no
 * listener is set.
 */
package ixlanex.gmc.bus.fetch2;

final class FacilityNotifier implements Runnable {
    final FacilityRequester requester;

    FacilityNotifier(FacilityRequester facilityRequester) {
        this.requester = facilityRequester;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.requester.facilityListener != null) {
            this.requester.facilityListener.onFacilityLoaded(this.requester.facility);
        }
    }
}
