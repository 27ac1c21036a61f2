/*
 * Callback contract that receives the decoded full-search result.
 */
package ixlanex.gmc.bus.fetch2;

import ixlanex.gmc.dto.FPlaceBasicDTO;

public abstract interface PlaceSearchListener
{
  public abstract void onPlaceSearch(FPlaceBasicDTO places);
}
