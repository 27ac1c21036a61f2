/*
 * Callback that receives a parsed FPlaceFullMoreInfoDTO as its one argument.
 */
package ixlanex.gmc.bus.fetch2;

import ixlanex.gmc.dto.FPlaceFullMoreInfoDTO;

public interface PlaceFullInfoListener {
    void onPlaceFullInfoLoaded(FPlaceFullMoreInfoDTO fPlaceFullMoreInfoDTO);
}
