/*
 * Receives the decoded DoResultDTO of a Facebook registration on the handler thread.
 */
package ixlanex.gmc.bus.request2;

import ixlanex.gmc.dto.DoResultDTO;

public interface FacebookRegisterListener {
    void onResult(DoResultDTO result);
}
