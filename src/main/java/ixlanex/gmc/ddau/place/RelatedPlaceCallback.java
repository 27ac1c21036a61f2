/*
 * Host callbacks for PlaceRelatedFragment: a related place tapped, or the title tapped.
 */
package ixlanex.gmc.ddau.place;

import ixlanex.gmc.dto.PlaceBasicDTO;

public interface RelatedPlaceCallback {
    public abstract void onMoreClicked();

    public abstract void onPlaceClicked(PlaceBasicDTO placebasicdto);
}
