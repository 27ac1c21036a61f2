/*
 * Contract of three place actions, implemented by PlaceDetailActionHandler for the detail
 * activity.
 */
package ixlanex.gmc.ddau.place;

public interface PlaceActionListener {
  void showSubFragmentIfLoggedIn();

  void hideSubFragment();
  
  void reloadPlaceList();
}
