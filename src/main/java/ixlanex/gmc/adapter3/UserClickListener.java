/*
 * Opens the profile of a tip's author when the row's name subtitle is tapped; the row index comes
 * from the view's Integer tag.
 */
package ixlanex.gmc.adapter3;

import android.view.View;

final class UserClickListener
  implements View.OnClickListener
{
	UserClickListener(TipListAdapter tipListAdapter) {
		 this.adapter = tipListAdapter;
	}

	final TipListAdapter adapter;
  
  @Override
  public final void onClick(View v)
  {
    adapter.openUserDetail(adapter.tips.get(((Integer)v.getTag())).getUserBasicInfo());
  }
}
