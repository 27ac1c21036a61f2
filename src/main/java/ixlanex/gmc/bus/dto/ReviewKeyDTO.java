/*
 * Carries a ReviewInfoDTO, a PlaceRatingDTO and a Key string in public fields.
 */
package ixlanex.gmc.bus.dto;

import ixlanex.gmc.dto.PlaceRatingDTO;
import ixlanex.gmc.dto.place.ReviewInfoDTO;

public class ReviewKeyDTO {
    public ReviewInfoDTO review;
    public PlaceRatingDTO rating;
    public String Key;
}
