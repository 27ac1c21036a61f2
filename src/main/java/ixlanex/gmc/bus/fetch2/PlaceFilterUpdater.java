/*
 * Runnable that writes a fixed error-level log line, then passes the owning bus's place to
 * placeFilterListener when one is set.
 */
package ixlanex.gmc.bus.fetch2;

import android.util.Log;

final class PlaceFilterUpdater
  implements Runnable
{
  final PlaceFilterBus owner;

  PlaceFilterUpdater(PlaceFilterBus owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    Log.e("loi", ">>>updateRunnable>>");
    if (this.owner.placeFilterListener != null)
      this.owner.placeFilterListener.onPlaceFilter(this.owner.place);
  }
}
