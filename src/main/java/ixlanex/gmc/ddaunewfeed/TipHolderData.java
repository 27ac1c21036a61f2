/*
 * Parsed tip record and its object id, attached to a row holder by bindFeed.
 */
package ixlanex.gmc.ddaunewfeed;

import ixlanex.gmc.ddaunewfeed.dto.DTO_Extra_Tip;

public final class TipHolderData {
  DTO_Extra_Tip tip;
  int objectId;
  final NewFeedTipAdapter adapter;

  public TipHolderData(NewFeedTipAdapter mThis) {
    adapter = mThis;
  }
}
