/*
 * Stores the loaded tutorials in activity.hotTutorials and shows them in hotGrid with a new
 * horizontal adapter. TutorialSelectCallback later looks up clicked positions in this same list.
 */
package ixlanex.gmc.ddau.tutorial;

import ixlanex.gmc.bus.http.query.CookingTutorialListener;
import ixlanex.gmc.dto.FTutorialCookingDTO;
import ixlanex.gmc.tutorial.TutorialCookingHorizontalAdapter;

final class HotTutorialsCallback implements CookingTutorialListener {

    final TutorialActivity activity;

    HotTutorialsCallback(TutorialActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onCookingTutorialLoaded(FTutorialCookingDTO result) {
		activity.hotTutorials = result.getItetms();
		activity.hotGrid.setAdapter(new TutorialCookingHorizontalAdapter(
				activity.hotTutorials, activity));

	}

}
