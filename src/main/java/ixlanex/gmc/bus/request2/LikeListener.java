/*
 * Callback to which LikeNotifier passes the DoResultDTO stored on LikeManager.
 */
package ixlanex.gmc.bus.request2;

import ixlanex.gmc.dto.DoResultDTO;

public interface LikeListener {
    void onResult(DoResultDTO doResultDTO);
}
