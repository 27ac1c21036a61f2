/*
 * Single-method contract delivering one DoResultDTO; it declares no error callback.
 */
package ixlanex.gmc.bus.request2;

import ixlanex.gmc.dto.DoResultDTO;

public interface DoResultListener {
    void onResult(DoResultDTO result);
}
