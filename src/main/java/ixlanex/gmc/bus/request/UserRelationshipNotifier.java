/*
 * Runnable posted by UserRelationshipCallback on the bus's handler; passes owner.user to
 * resultListener, doing nothing if none is set.
 */
package ixlanex.gmc.bus.request;

final class UserRelationshipNotifier
  implements Runnable
{
  final UserRelationshipBus owner;

  UserRelationshipNotifier(UserRelationshipBus owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    if (this.owner.resultListener != null)
    {
      this.owner.resultListener.onUserRelationship(this.owner.user);
    }
  }
}
