/*
 * Callback that receives the parsed dish-recipe list on the bus's handler thread.
 */
package ixlanex.gmc.bus.http.query;

import ixlanex.gmc.dto.FTutorialCookingDTO;

public interface CookingTutorialListener {
	public void onCookingTutorialLoaded(FTutorialCookingDTO cookingResults);
}
