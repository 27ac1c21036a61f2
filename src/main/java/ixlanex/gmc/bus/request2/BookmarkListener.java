/*
 * Single-method contract taking one DoResultDTO; it declares no error callback.
 */
package ixlanex.gmc.bus.request2;

import ixlanex.gmc.dto.DoResultDTO;

public interface BookmarkListener {
    void onResult(DoResultDTO result);
}
