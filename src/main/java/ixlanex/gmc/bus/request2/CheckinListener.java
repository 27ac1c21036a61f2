/*
 * Callback to which CheckinNotifier passes the DoResultDTO stored on CheckinManager.
 */
package ixlanex.gmc.bus.request2;

import ixlanex.gmc.dto.DoResultDTO;

public interface CheckinListener {
    void onResult(DoResultDTO doResultDTO);
}
