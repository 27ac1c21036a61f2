/*
 * Callback contract that receives the decoded quick-search result.
 */
package ixlanex.gmc.bus.fetch2;

import ixlanex.gmc.dto.FPlaceBasicDTO;

public abstract interface PlaceFilterListener
{
  public abstract void onPlaceFilter(FPlaceBasicDTO places);
}
