/*
 * Callback that receives one FPlaceBasicDTO through deliver.
 */
package ixlanex.gmc.bus.fetch2;

import ixlanex.gmc.dto.FPlaceBasicDTO;

public interface PlaceRecommendListener {

    void deliver(final FPlaceBasicDTO placeBasic);
}
