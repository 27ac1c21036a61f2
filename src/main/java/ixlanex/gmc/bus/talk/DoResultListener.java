package ixlanex.gmc.bus.talk;

import ixlanex.gmc.dto.DoResultDTO;

/**
 * Do result listener
 */
public interface DoResultListener {
    /**
     * Do result callback
     */
    public void onDoResult(DoResultDTO dto);
}
