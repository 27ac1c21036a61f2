/*
 * Receives the photo-user result that PhotoUserDeliverer reads from PhotoUserQuery.
 */
package ixlanex.gmc.bus.fetch2;

import ixlanex.gmc.dto.FPhotoUserDTO;

public interface PhotoUserListener {

    void deliver(final FPhotoUserDTO photoUser);
}
