/*
 * Declares the same single onResult(DoResultDTO) callback as DoResultListener.
 */
package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.DoResultDTO;

public abstract interface DoResultReceiver
{
  public abstract void onResult(DoResultDTO result);
}
