/*
 * Receives the FUserBasicDTO that UserBasicNotifier delivers after a successful reply.
 */
package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.FUserBasicDTO;

public abstract interface UserBasicListener
{
  public abstract void onUserBasic(FUserBasicDTO user);
}
