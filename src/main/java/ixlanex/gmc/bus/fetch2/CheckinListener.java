/*
 * Callback that receives the parsed FCheckinDTO from CheckinNotifier.
 */
package ixlanex.gmc.bus.fetch2;

import ixlanex.gmc.dto.FCheckinDTO;

public interface CheckinListener {
    void onCheckinLoaded(FCheckinDTO fCheckinDTO);
}
