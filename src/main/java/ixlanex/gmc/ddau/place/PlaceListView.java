/*
 * View contract for clearing, replacing or appending a displayed list of places.
 */
package ixlanex.gmc.ddau.place;

import java.util.List;

import ixlanex.gmc.dto.PlaceBasicDTO;

public interface PlaceListView {
  void clearPlaces();
  
  void setPlaces(List<PlaceBasicDTO> places);
  
  void addPlaces(List<PlaceBasicDTO> places);
}
