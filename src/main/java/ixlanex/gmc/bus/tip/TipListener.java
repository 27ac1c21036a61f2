package ixlanex.gmc.bus.tip;

import ixlanex.gmc.dto.place.TipDTO;

/**
 * Tip listener
 */
public interface TipListener {
    /**
     * Called with the loaded tip
     */
    public void onTip(TipDTO dto);
}
