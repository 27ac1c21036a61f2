/*
 * Stores the loaded tutorial sub-categories on TutorialActivity.themeCategories and binds them to
 * themeGrid through a new TutorialCategorySubAdapter, so each load replaces the grid's contents
 * rather than adding to them.
 */
package ixlanex.gmc.ddau.tutorial;

import ixlanex.gmc.bus.http.query.TutorialCategoryListener;
import ixlanex.gmc.dto.FTutorialCategorySubDTO;
import ixlanex.gmc.tutorial.TutorialCategorySubAdapter;

final class CategoryListCallback implements TutorialCategoryListener {

    final TutorialActivity activity;

    CategoryListCallback(TutorialActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onTutorialCategoryLoaded(FTutorialCategorySubDTO result) {
		activity.themeCategories = result.getList();
		activity.themeGrid.setAdapter(new TutorialCategorySubAdapter(activity, activity.themeCategories));

	}

}
