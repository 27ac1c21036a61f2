/*
 * Reports a tap on a tip's option button to the adapter's TipActionListener, passing the tapped
 * tip and the button's on-screen y coordinate, which is element 1 of getLocationOnScreen. Nothing
 * happens while no listener is set.
 */
package ixlanex.gmc.adapter3;

import android.view.View;

final class TipOptionClickListener
  implements View.OnClickListener
{
  
  TipOptionClickListener(TipListAdapter tipListAdapter) {
      this.adapter = tipListAdapter;
 }
  
  final TipListAdapter adapter;

  @Override
  public final void onClick(View v)
  {
     if (adapter.listener != null)
    {
      int[] coord = new int[2];
      v.getLocationOnScreen(coord);
      
      int yButton = coord[1];
      
      adapter.listener.onTipOptionClick(adapter.tips.get(((Integer)v.getTag()).intValue()), yButton);
    }
  }
}
