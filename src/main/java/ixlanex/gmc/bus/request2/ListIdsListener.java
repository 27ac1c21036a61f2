/*
 * Callback that receives the DoResultDTO decoded from a list-delete reply.
 */
package ixlanex.gmc.bus.request2;

import ixlanex.gmc.dto.DoResultDTO;

public interface ListIdsListener {
  public void onResult(DoResultDTO response);
}
