/*
 * Callback that receives the place shown on a card the user tapped.
 */
package ixlanex.gmc.ddau;

import ixlanex.gmc.dto.PlaceBasicDTO;

public interface PlaceSelectionListener {

	void onPlaceSelected(PlaceBasicDTO placebasicdto);
}
