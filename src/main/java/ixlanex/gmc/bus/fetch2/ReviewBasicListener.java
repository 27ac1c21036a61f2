/*
 * Receives the review result that ReviewBasicDeliverer reads from ReviewBasicQuery.
 */
package ixlanex.gmc.bus.fetch2;

import ixlanex.gmc.dto.place.FReviewBasicDTO;

public interface ReviewBasicListener {

    void deliver(final FReviewBasicDTO reviewBasic);
}
