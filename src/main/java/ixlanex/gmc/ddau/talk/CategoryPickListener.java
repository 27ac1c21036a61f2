/*
 * Hides the category popup. When the pick differs from the current category, it switches to it and
 * reloads talks from the first page.
 */
package ixlanex.gmc.ddau.talk;

import ixlanex.gmc.dto.TalkCategoryDTO;

final class CategoryPickListener implements CategorySelectListener {
	final TalkActivity activity;
	CategoryPickListener(TalkActivity a){
		activity = a;
	}
	@Override
	public void onCategorySelected(TalkCategoryDTO category) {
		activity.hideCategoryPopup();
		//if select new category
		if (activity.currentCategory.getID() != activity.categoryFragment.getSelectedCategory().getID())
    	{
			activity.currentCategory = category;
			activity.categoryText.setText(activity.currentCategory.getName());
			//load talk of the category selected
			activity.page = 0;
			// Page is reset to 0 first, so the load callback replaces the list rather than
			// appending to it.
			activity.loadTalks();
    	}

	}
}
