/*
 * Opens the tutorial list for the theme category at the tapped position by passing that category's
 * ID to the activity.
 */
package ixlanex.gmc.ddau.tutorial;

import com.jess.ui.ItemClickListener;

import ixlanex.gmc.dto.TutorialCategorySubDTO;

final class SubCategoryClickListener implements ItemClickListener {
    final TutorialActivity activity;

    SubCategoryClickListener(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        this.activity.openTutorialList(this.activity.themeCategories.get(position).getID());
    }
}
