/*
 * Runnable posted on PlaceBus.handler that passes the bus's current result to resultListener if
 * one is set.
 */
package ixlanex.gmc.bus.request2;

final class PlaceDelivery implements Runnable{
  final PlaceBus owner;

  PlaceDelivery(final PlaceBus owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    if (owner.resultListener != null) {
      owner.resultListener.onResult(owner.result);
    }
  }
}
