/*
 * Receives the user search result parsed from a successful fetch.
 */
package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.FUserBasicDTO;

public interface UserListener {
   void onLoaded(FUserBasicDTO user);
}
