package ixlanex.gmc.bus.request;

final class BadgeNotifier
  implements Runnable
{
  final BadgeBus owner;

  BadgeNotifier(BadgeBus paramBadgeBus)
  {
    this.owner = paramBadgeBus;
  }

  /**
   * Runs on the Handler's thread and passes badge as it is at that moment, which may be null.
   */
  @Override
  public final void run()
  {
    if (this.owner.resultListener != null)
    {
      BadgeBus localBadgeBus = this.owner;
      localBadgeBus.resultListener.onBadge(localBadgeBus.badge);
    }
  }
}
