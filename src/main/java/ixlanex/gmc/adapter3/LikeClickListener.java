/*
 * Forwards a tap on a row's like area to TipListAdapter.toggleLike, using the holder that getView
 * stored as that view's tag.
 */
package ixlanex.gmc.adapter3;

import android.view.View;

final class LikeClickListener
  implements View.OnClickListener
{
  LikeClickListener(TipListAdapter tipListAdapter) {
	      this.adapter = tipListAdapter;
	 }

  final TipListAdapter adapter;
  
  @Override
  public final void onClick(View v)
  {
    adapter.toggleLike((ComplimentDetailHolder)v.getTag());
  }
}
