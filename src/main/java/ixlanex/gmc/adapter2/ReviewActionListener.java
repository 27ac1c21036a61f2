/*
 * Callback that the review adapter uses for friends taps and for option-button taps, which also
 * carry the screen y.
 */
package ixlanex.gmc.adapter2;

import ixlanex.gmc.dto.place.ReviewBasicDTO;

public interface ReviewActionListener {
	public void onFriendsClick(ReviewBasicDTO dto);

	public void onOptionClick(ReviewBasicDTO dto, final float y);
}
