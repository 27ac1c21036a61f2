/*
 * Runnable posted by UserBasicCallback; passes owner.user to resultListener and skips the call
 * when none is set.
 */
package ixlanex.gmc.bus.request;

final class UserBasicNotifier
  implements Runnable
{
  final UserBasicBus owner;

  UserBasicNotifier(UserBasicBus owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    if (this.owner.resultListener != null)
    {
      this.owner.resultListener.onUserBasic(this.owner.user);
    }
  }
}
