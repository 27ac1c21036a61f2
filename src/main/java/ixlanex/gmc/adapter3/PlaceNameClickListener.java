/*
 * Works like the logo listener but for the place name: the Integer row index in the tag picks the
 * tip, and that tip's place ID is opened.
 */
package ixlanex.gmc.adapter3;

import android.view.View;

final class PlaceNameClickListener
  implements View.OnClickListener
{
  PlaceNameClickListener(TipListAdapter adapter) {
	      this.adapter = adapter;
	 }
  final TipListAdapter adapter;
  
  @Override
  public final void onClick(View v)
  {
    adapter.openPlaceDetail(adapter.tips.get(((Integer)v.getTag()).intValue()).getPlaceBasicInfo().getID());
  }
}
