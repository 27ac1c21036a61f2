/*
 * Looks up the item at the tapped position in the activity's highlightTutorials list and opens its
 * cooking detail by that item's ID.
 */
package ixlanex.gmc.ddau.tutorial;

import com.jess.ui.ItemClickListener;

import ixlanex.gmc.dto.TutorialCookingBasicDTO;

final class BasicRecipeClickListener implements ItemClickListener {
    final TutorialActivity activity;

    BasicRecipeClickListener(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        this.activity.openCookingDetail(this.activity.highlightTutorials.get(position).getID());
    }
}
