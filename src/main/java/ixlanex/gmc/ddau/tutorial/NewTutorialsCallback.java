/*
 * Stores the loaded tutorials in activity.newTutorials and shows them in newGrid with a new
 * horizontal adapter. Each load replaces the previous list.
 */
package ixlanex.gmc.ddau.tutorial;

import ixlanex.gmc.bus.http.query.CookingTutorialListener;
import ixlanex.gmc.dto.FTutorialCookingDTO;
import ixlanex.gmc.tutorial.TutorialCookingHorizontalAdapter;

final class NewTutorialsCallback implements CookingTutorialListener {

    final TutorialActivity activity;

    NewTutorialsCallback(TutorialActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onCookingTutorialLoaded(FTutorialCookingDTO result) {
		activity.newTutorials = result.getItetms();
		activity.newGrid.setAdapter(new TutorialCookingHorizontalAdapter(
				activity.newTutorials, activity));		
	}
}
