/*
 * Runnable posted on UserMessageBus.handler that passes the bus's current result to
 * resultListener, and does nothing when no listener is set.
 */
package ixlanex.gmc.bus.request2;

final class UserMessageDelivery implements Runnable {
  final UserMessageBus owner;

  UserMessageDelivery(final UserMessageBus owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    if (owner.resultListener != null) {
      owner.resultListener.onResult(owner.result);
    }
  }
}
