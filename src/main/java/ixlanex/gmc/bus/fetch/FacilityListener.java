package ixlanex.gmc.bus.fetch;

import ixlanex.gmc.dto.FFacilityDTO;

/**
 * Implemented by callers that want the parsed facility from a fetch.
 */
public interface FacilityListener {

    public void onFacilityLoaded(final FFacilityDTO facility);
}
