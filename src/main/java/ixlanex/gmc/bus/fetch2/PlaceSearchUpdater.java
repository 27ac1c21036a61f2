/*
 * Runnable that hands the owning bus's place to placeSearchListener, and skips delivery when no
 * listener is set.
 */
package ixlanex.gmc.bus.fetch2;

final class PlaceSearchUpdater implements Runnable
{
  final PlaceSearchBus owner;

  PlaceSearchUpdater(PlaceSearchBus owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    if (this.owner.placeSearchListener != null)
      this.owner.placeSearchListener.onPlaceSearch(this.owner.place);
  }
}
