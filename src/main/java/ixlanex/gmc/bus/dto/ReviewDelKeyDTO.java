/*
 * Carries a review, its rating, a DeletePhotoIDs string and a Key.
 */
package ixlanex.gmc.bus.dto;

import ixlanex.gmc.dto.PlaceRatingDTO;
import ixlanex.gmc.dto.place.ReviewInfoDTO;

public class ReviewDelKeyDTO {
    public ReviewInfoDTO review;
    public PlaceRatingDTO rating;
    public String DeletePhotoIDs;
    public String Key;
}
