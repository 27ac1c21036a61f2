/*
 * Receives the decoded DoResultDTO from a place user update.
 */
package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.DoResultDTO;

public interface PlaceUserUpdateListener {

    void onResult(DoResultDTO doResultDTO);
}
