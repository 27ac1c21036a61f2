/*
 * Callback that receives the DoResultDTO decoded from a new-place reply.
 */
package ixlanex.gmc.bus.request2;

import ixlanex.gmc.dto.DoResultDTO;

public interface PlaceListener {
  public void onResult(DoResultDTO response);
}
