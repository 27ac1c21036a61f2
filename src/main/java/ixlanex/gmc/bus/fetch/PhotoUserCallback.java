package ixlanex.gmc.bus.fetch;

import ixlanex.gmc.dto.PhotoUserDTOExtend;

/**
 * Receives the PhotoUserDTOExtend parsed from a decrypted server reply.
 */
public interface PhotoUserCallback {
	/**
	 * Called when data is available
	 * 
	 * @param photoUser
	 */
	public void onPhotoUserLoaded(PhotoUserDTOExtend photoUser);
}
