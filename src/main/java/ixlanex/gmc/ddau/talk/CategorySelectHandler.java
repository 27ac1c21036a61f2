/*
 * Reacts to a pick in the category popup of Talk_Create_EditTalk by closing the popup and updating
 * the activity's selected category, label and icon through its package-visible fields.
 */
package ixlanex.gmc.ddau.talk;

import com.nostra13.universalimageloader.core.ImageLoader;

import ixlanex.gmc.dto.TalkCategoryDTO;
import ixlanex.gmc.util.ImageLoaderConfig;

final class CategorySelectHandler implements CategorySelectListener {

    final Talk_Create_EditTalk activity;

    CategorySelectHandler(Talk_Create_EditTalk activity) {
        this.activity = activity;
    }

    @Override
    public final void onCategorySelected(TalkCategoryDTO category) {
        activity.hideCategoryPopup();
        // The picked category is stored only when the activity's current ID differs from the
        // fragment's selected ID; either way the label and icon show activity.selectedCategory.
        if (activity.selectedCategory.getID() != activity.categoryListFragment
                .getSelectedCategory().getID()) {
            activity.selectedCategory = category;
        }
        activity.categoryField.setText(activity.selectedCategory.getName());
        ImageLoader
                .getInstance()
                .displayImage(activity.selectedCategory.getCategoryTopicPhoto(),
                        activity.categoryIcon, ImageLoaderConfig.squareOptions);
    }
}
