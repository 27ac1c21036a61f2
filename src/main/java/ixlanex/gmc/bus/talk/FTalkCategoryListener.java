package ixlanex.gmc.bus.talk;

import ixlanex.gmc.dto.FTalkCategoryDTO;

/**
 * Talk category listener
 */
public interface FTalkCategoryListener {
    /**
     * Talk category callback
     */
    public void onFTalkCategories(FTalkCategoryDTO categories);
}
