/*
 * Callback that receives the decoded FServicePhotoDTO from ServicePhotoNotifier.
 */
package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.FServicePhotoDTO;

public interface ServicePhotoListener {
	void onServicePhotoLoaded(FServicePhotoDTO result);
}
