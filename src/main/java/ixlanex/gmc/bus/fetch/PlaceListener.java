/*
 * Contract for receiving the FPlaceBasicDTO that PlaceNotifier passes on.
 */
package ixlanex.gmc.bus.fetch;

import ixlanex.gmc.dto.FPlaceBasicDTO;

public interface PlaceListener {

    public void onPlaceLoaded(final FPlaceBasicDTO place);
}
