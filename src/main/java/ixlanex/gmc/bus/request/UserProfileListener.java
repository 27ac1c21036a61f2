/*
 * Receives the user profile parsed from a successful fetch.
 */
package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.UserProfileDTO;

public interface UserProfileListener {
   void onLoaded(UserProfileDTO profile);
}
