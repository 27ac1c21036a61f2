/*
 * Receives the DoResultDTO of a DDAU registration; it has no error callback.
 */
package ixlanex.gmc.bus.request2;

import ixlanex.gmc.dto.DoResultDTO;

public interface DdaRegisterListener {
    void onResult(DoResultDTO result);
}
