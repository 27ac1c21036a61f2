/*
 * Receives the decoded DoResultDTO of a review deletion; it has no error method.
 */
package ixlanex.gmc.bus.request2;

import ixlanex.gmc.dto.DoResultDTO;

public interface ReviewListener {
    void onResult(DoResultDTO result);
}
