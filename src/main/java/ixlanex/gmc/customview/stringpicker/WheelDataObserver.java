/*
 * Forwards adapter data notices to the wheel: a change calls updateItems(false) and an
 * invalidation calls updateItems(true).
 */
package ixlanex.gmc.customview.stringpicker;

import android.database.DataSetObserver;

final class WheelDataObserver extends DataSetObserver
{
  /**
   * Wheel that every notice is forwarded to.
   */
  final WheelView wheel;

  WheelDataObserver(WheelView wheel)
  {
    this.wheel = wheel;
  }

  @Override
  public final void onChanged()
  {
    this.wheel.updateItems(false);
  }

  @Override
  public final void onInvalidated()
  {
    this.wheel.updateItems(true);
  }
}
