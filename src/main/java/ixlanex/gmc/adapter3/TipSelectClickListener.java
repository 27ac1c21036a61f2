/*
 * Tells the adapter's TipActionListener which tip was chosen when a row's friend-count title is
 * tapped; with no listener set, the tap is ignored.
 */
package ixlanex.gmc.adapter3;

import android.view.View;

final class TipSelectClickListener
  implements View.OnClickListener
{
  final TipListAdapter adapter;
  
  TipSelectClickListener(TipListAdapter tipListAdapter)
  {
    this.adapter = tipListAdapter;
  }
  
  @Override
  public final void onClick(View v)
  {
    if (this.adapter.listener != null) {
      this.adapter.listener.onTipSelected(this.adapter.tips.get(((Integer)v.getTag())));
    }
  }
}
