package ixlanex.gmc.adapter3;

import android.view.View;

import ixlanex.gmc.dto.place.TipDTO;

/**
 * Opens the place of the tapped row's tip. That tip must have place info.
 */
final class PlaceLogoClickListener
  implements View.OnClickListener
{
  
  PlaceLogoClickListener(TipListAdapter paramTipListAdapter) {
	      this.adapter = paramTipListAdapter;
	 }

  final TipListAdapter adapter;

  @Override
  public final void onClick(View v)
  {
    adapter.openPlaceDetail(((TipDTO)adapter.tips.get(((Integer)v.getTag()).intValue())).getPlaceBasicInfo().getID());
  }
}
