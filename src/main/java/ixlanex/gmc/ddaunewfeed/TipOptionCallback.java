/*
 * Passes the option popup's spam choice to toggleLike as action 2. No switch case matches it, so
 * only the stamp-and-send steps run.
 */
package ixlanex.gmc.ddaunewfeed;

import ixlanex.gmc.popup.SpamListener;

final class TipOptionCallback implements SpamListener {
  private final TipViewHolder holder;
  final NewFeedTipAdapter adapter;

  TipOptionCallback(NewFeedTipAdapter adapter, TipViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onSpamSelected() {
    adapter.toggleLike(2, holder);
  }
}
