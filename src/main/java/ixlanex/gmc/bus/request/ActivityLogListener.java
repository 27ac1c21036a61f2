/*
 * Receives the activity log parsed from a successful fetch.
 */
package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.FActivityLogDTO;

public interface ActivityLogListener {
   void onLoaded(FActivityLogDTO activityLog);
}
