/*
 * Runnable that hands the owning bus's current detail to placeFullInfoListener, and does nothing
 * when no listener is set.
 */
package ixlanex.gmc.bus.fetch2;

final class PlaceDetailUpdater
  implements Runnable
{
  final PlaceDetailBus owner;

  PlaceDetailUpdater(PlaceDetailBus owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    if (this.owner.placeFullInfoListener != null)
      this.owner.placeFullInfoListener.onPlaceFullInfoLoaded(this.owner.detail);
  }
}
