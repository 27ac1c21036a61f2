/*
 * Opens the place detail screen when a row's place logo is tapped, finding the tip by the Integer
 * row index that getView stores in the view's tag.
 */
package ixlanex.gmc.adapter3;

import android.view.View;

final class PlaceLogoClickListener
  implements View.OnClickListener
{
  
  PlaceLogoClickListener(TipListAdapter tipListAdapter) {
	      this.adapter = tipListAdapter;
	 }

  final TipListAdapter adapter;

  @Override
  public final void onClick(View v)
  {
    adapter.openPlaceDetail(adapter.tips.get(((Integer)v.getTag()).intValue()).getPlaceBasicInfo().getID());
  }
}
