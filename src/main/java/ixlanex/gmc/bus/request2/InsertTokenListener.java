/*
 * Callback interface whose one method receives a DoResultDTO result object.
 */
package ixlanex.gmc.bus.request2;

import ixlanex.gmc.dto.DoResultDTO;

public interface InsertTokenListener {

    void onResult(DoResultDTO doResultDTO);
}
