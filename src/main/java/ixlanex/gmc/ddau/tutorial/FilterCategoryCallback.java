/*
 * Turns the loaded tutorial categories into two parallel arrays on TutorialFilterActivity: the
 * names shown in the type dialog and their ids. One extra "all" entry is added at the end.
 */
package ixlanex.gmc.ddau.tutorial;

import ixlanex.gmc.bus.http.query.TutorialCategoryListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.FTutorialCategorySubDTO;

final class FilterCategoryCallback implements
		TutorialCategoryListener {
	
    final TutorialFilterActivity activity;

    FilterCategoryCallback(TutorialFilterActivity activity) {
        this.activity = activity;
    }
	@Override
	public void onTutorialCategoryLoaded(
			FTutorialCategorySubDTO result) {
		// Both arrays get one slot more than the list. For 3 categories they have length 4:
		// indexes 0 to 2 hold the categories in server order, and index 3 holds "all" with id -1.
		activity.typeOptions = new CharSequence[result.getList()
				.size() + 1];
		activity.typeIds = new int[result.getList().size() + 1];
		// FilterDialogListener takes typeIds[which] for the tapped row, so the two arrays must
		// stay the same length and the same order.
		for (int index = 0; index < result.getList().size(); index++) {

			activity.typeOptions[index] = result.getList().get(index)
					.getName();
			activity.typeIds[index] = result.getList().get(index)
					.getID();
		}
		activity.typeOptions[result.getList().size()] = activity.getResources()
				.getString(R.string.str_all);
		activity.typeIds[result.getList().size()] = -1;
	}
}
