/*
 * Posted runnable that passes owner.badge to resultListener, and does nothing while no listener is
 * set.
 */
package ixlanex.gmc.bus.request;

final class BadgeNotifier
  implements Runnable
{
  final BadgeBus owner;

  BadgeNotifier(BadgeBus owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    if (this.owner.resultListener != null)
    {
      this.owner.resultListener.onBadge(this.owner.badge);
    }
  }
}
