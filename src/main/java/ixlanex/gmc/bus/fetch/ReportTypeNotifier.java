/*
 * Runs on ReportTypeFetcher's handler and gives the current reportType to reportTypeListener,
 * doing nothing while no listener is set.
 */
package ixlanex.gmc.bus.fetch;

final class ReportTypeNotifier implements Runnable {

    final ReportTypeFetcher owner;

    ReportTypeNotifier(ReportTypeFetcher reporttypefetcher) {
        owner = reporttypefetcher;
    }

    @Override
    public final void run() {
        if (owner.reportTypeListener != null) {
            owner.reportTypeListener.onResult(owner.reportType);
        }
    }
}
