package ixlanex.gmc.bus.talk;

import ixlanex.gmc.dto.TalkDetailDTO;

/**
 * Talk detail listener
 */
public interface TalkDetailListener {
    /**
     * Talk detail callback
     */
    public void onTalkDetail(TalkDetailDTO dto);
}
