package ixlanex.gmc.adapter3;

import android.view.View;

import ixlanex.gmc.dto.place.TipDTO;

/**
 * Same action as tapping the place logo: opens the place detail for the row's tip.
 */
final class PlaceNameClickListener
  implements View.OnClickListener
{
  PlaceNameClickListener(TipListAdapter paramTipListAdapter) {
	      this.adapter = paramTipListAdapter;
	 }
  final TipListAdapter adapter;
  
  @Override
  public final void onClick(View v)
  {
    adapter.openPlaceDetail(((TipDTO)adapter.tips.get(((Integer)v.getTag()).intValue())).getPlaceBasicInfo().getID());
  }
}
