/*
 * Receives the parsed subcategory DTO, posted through the bus's handler.
 */
package ixlanex.gmc.bus.http.query;

import ixlanex.gmc.dto.FTutorialCategorySubDTO;

public interface TutorialCategoryListener {
	public void onTutorialCategoryLoaded(FTutorialCategorySubDTO tutorialCategorySubDTO);
}
