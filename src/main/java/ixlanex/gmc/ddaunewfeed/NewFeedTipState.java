/*
 * Per-row state filled by bindShareTip: the parsed tip that like clicks change in place, and the
 * main object id that content taps open.
 */
package ixlanex.gmc.ddaunewfeed;

import ixlanex.gmc.ddaunewfeed.dto.DTO_Extra_Tip;

public final class NewFeedTipState {
    DTO_Extra_Tip tip;
    int mainObjectId;
    final NewFeedShareTipAdapter adapter;

    public NewFeedTipState(NewFeedShareTipAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
