/*
 * Receives the FUserBasicDTO that UserRelationshipNotifier delivers after a successful reply.
 */
package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.FUserBasicDTO;

public abstract interface UserRelationshipListener
{
  public abstract void onUserRelationship(FUserBasicDTO user);
}
