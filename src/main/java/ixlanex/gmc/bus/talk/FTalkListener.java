package ixlanex.gmc.bus.talk;

import ixlanex.gmc.dto.FTalkDTO;

/**
 * Talk list listener
 */
public interface FTalkListener {
    /**
     * Talk list callback
     */
    public void onFTalk(FTalkDTO dto);
}
