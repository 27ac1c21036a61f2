/*
 * Runnable posted on ListIdsBus.handler that passes the bus's current result to resultListener
 * when one is set.
 */
package ixlanex.gmc.bus.request2;

final class ListIdsDelivery implements Runnable{
  final ListIdsBus owner;

  ListIdsDelivery(final ListIdsBus owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    if (owner.resultListener != null) {
      owner.resultListener.onResult(owner.result);
    }
  }
}
