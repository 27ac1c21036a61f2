/*
 * Writes the fetched address into the map fragment's label and stops the timer, once the geocode
 * result has arrived.
 */
package ixlanex.gmc.ddau.place;

import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.TickListener;

final class AddressFetchListener implements TickListener {
  private final PlaceMapFragment fragment;
  
  AddressFetchListener(PlaceMapFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onTick(int tick) {
  }

  @Override
  public void onFinished() {
    // A null value means the lookup has not delivered yet, so the label and the timer are left as
    // they are.
    if (fragment.currentAddress != null) {
      fragment.addressText.setText(FormatUtils.fixEncoding(fragment.currentAddress));
      fragment.addressFetcher.stop();
    }
  }
}
