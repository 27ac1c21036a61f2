/*
 * Callback that receives the parsed FFacilityDTO from FacilityNotifier.
 */
package ixlanex.gmc.bus.fetch2;

import ixlanex.gmc.dto.FFacilityDTO;

public interface FacilityListener {
    void onFacilityLoaded(FFacilityDTO fFacilityDTO);
}
