/*
 * Runnable for PlaceReportBus.handler that passes the bus's current result to resultListener when
 * a listener is set.
 */
package ixlanex.gmc.bus.request2;

final class PlaceReportDelivery implements Runnable {
  final PlaceReportBus owner;

  PlaceReportDelivery(final PlaceReportBus owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    if (owner.resultListener != null) {
      owner.resultListener.onResult(owner.result);
    }
  }
}
