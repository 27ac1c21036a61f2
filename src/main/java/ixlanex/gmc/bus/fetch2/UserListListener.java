/*
 * Callback contract that receives the decoded user list.
 */
package ixlanex.gmc.bus.fetch2;

import ixlanex.gmc.dto.FUserBasicDTO;

public abstract interface UserListListener
{
  public abstract void onUserObjects(FUserBasicDTO users);
}
