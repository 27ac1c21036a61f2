/*
 * Runnable that passes the owning bus's user to userListListener when one is set.
 */
package ixlanex.gmc.bus.fetch2;

final class UserListUpdater
  implements Runnable
{
  final UserListBus owner;

  UserListUpdater(UserListBus owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    if (this.owner.userListListener != null)
      this.owner.userListListener.onUserObjects(this.owner.user);
  }
}
