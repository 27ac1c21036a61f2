/*
 * Receives the review data parsed from a successful fetch.
 */
package ixlanex.gmc.bus.request;

import ixlanex.gmc.dto.place.FReviewBasicDTO;

public interface ReviewListener {
   void onLoaded(FReviewBasicDTO review);
}
