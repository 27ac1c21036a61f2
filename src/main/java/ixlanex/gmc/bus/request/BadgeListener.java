/*
 * Receives the parsed FBadgeDTO when BadgeNotifier runs after a successful badge request.
 */
package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.FBadgeDTO;

public abstract interface BadgeListener
{
  public abstract void onBadge(FBadgeDTO badge);
}
