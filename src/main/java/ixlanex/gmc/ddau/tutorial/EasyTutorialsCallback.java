/*
 * Stores the loaded tutorials in activity.highlightTutorials and shows them in highlightGrid with
 * a new horizontal adapter. Each load replaces the list rather than adding to it.
 */
package ixlanex.gmc.ddau.tutorial;

import ixlanex.gmc.bus.http.query.CookingTutorialListener;
import ixlanex.gmc.dto.FTutorialCookingDTO;
import ixlanex.gmc.tutorial.TutorialCookingHorizontalAdapter;

final class EasyTutorialsCallback implements CookingTutorialListener {

    final TutorialActivity activity;

    EasyTutorialsCallback(TutorialActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onCookingTutorialLoaded(FTutorialCookingDTO result) {
		activity.highlightTutorials = result.getItetms();
		activity.highlightGrid.setAdapter(new TutorialCookingHorizontalAdapter(
				activity.highlightTutorials, activity));		
	}

}
