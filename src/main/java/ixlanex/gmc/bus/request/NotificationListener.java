/*
 * Receives the notifications parsed from a successful fetch.
 */
package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.FNotificationDTO;

public interface NotificationListener {
   void onLoaded(FNotificationDTO notification);
}
