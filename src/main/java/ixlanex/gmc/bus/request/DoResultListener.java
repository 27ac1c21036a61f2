/*
 * Receives the DoResultDTO that DoResultNotifier delivers after a successful DoResultBus reply.
 */
package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.DoResultDTO;

public abstract interface DoResultListener
{
  public abstract void onResult(DoResultDTO result);
}
