package ixlanex.gmc.adapter3;

import android.view.View;

import ixlanex.gmc.dto.place.TipDTO;

/**
 * Opens the profile of the tip's author for the tapped row.
 */
final class UserClickListener
  implements View.OnClickListener
{
	UserClickListener(TipListAdapter paramTipListAdapter) {
		 this.adapter = paramTipListAdapter;
	}

	final TipListAdapter adapter;
  
  @Override
  public final void onClick(View v)
  {
    adapter.openUserDetail(((TipDTO)adapter.tips.get(((Integer)v.getTag()))).getUserBasicInfo());
  }
}
