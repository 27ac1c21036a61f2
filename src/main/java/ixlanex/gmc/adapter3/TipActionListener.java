/*
 * Callbacks that TipListAdapter's click listeners invoke when a tip row or its option button is
 * tapped.
 */
package ixlanex.gmc.adapter3;

import ixlanex.gmc.dto.place.TipDTO;

public abstract interface TipActionListener
{
  public abstract void onTipSelected(TipDTO tip);
  
  public abstract void onTipOptionClick(TipDTO tip, float yButton);
}
