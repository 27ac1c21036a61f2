/*
 * Opens the cooking detail for the tapped entry of the activity's newTutorials list by its ID, so
 * the position must be a valid index into that list.
 */
package ixlanex.gmc.ddau.tutorial;

import com.jess.ui.ItemClickListener;

import ixlanex.gmc.dto.TutorialCookingBasicDTO;

final class SecondaryRecipeClickListener implements ItemClickListener {
    final TutorialActivity activity;

    SecondaryRecipeClickListener(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        this.activity.openCookingDetail(this.activity.newTutorials.get(position).getID());
    }
}
