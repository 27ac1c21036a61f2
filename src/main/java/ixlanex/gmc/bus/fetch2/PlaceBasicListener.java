/*
 * Callback contract that receives one decoded FPlaceBasicDTO.
 */
package ixlanex.gmc.bus.fetch2;

import ixlanex.gmc.dto.FPlaceBasicDTO;

public abstract interface PlaceBasicListener
{
  public abstract void onPlaceBasic(FPlaceBasicDTO placeBasic);
}
