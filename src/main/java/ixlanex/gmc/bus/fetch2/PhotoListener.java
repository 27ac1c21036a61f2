/*
 * Callback that receives the parsed FPhotoDTO from PhotoNotifier.
 */
package ixlanex.gmc.bus.fetch2;

import ixlanex.gmc.dto.FPhotoDTO;

public interface PhotoListener {
    void onPhotosLoaded(FPhotoDTO fPhotoDTO);
}
