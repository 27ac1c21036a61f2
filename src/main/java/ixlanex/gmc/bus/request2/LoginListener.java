/*
 * Callback interface whose one method receives a DoResultDTO result object.
 */
package ixlanex.gmc.bus.request2;

import ixlanex.gmc.dto.DoResultDTO;

public interface LoginListener {
    void onResult(DoResultDTO doResultDTO);
}
