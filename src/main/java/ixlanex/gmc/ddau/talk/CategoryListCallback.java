/*
 * Takes the loaded categories and resolves the activity's current category from its requested ID.
 * It then prepends the all-categories entry to the list, shows the chosen name and shows all
 * talks.
 */
package ixlanex.gmc.ddau.talk;

import ixlanex.gmc.bus.talk.FTalkCategoryListener;
import ixlanex.gmc.dto.FTalkCategoryDTO;
import ixlanex.gmc.dto.TalkCategoryDTO;

//load category list successful
final class CategoryListCallback implements FTalkCategoryListener {
	final TalkActivity activity;
	CategoryListCallback(TalkActivity a){
		activity = a;
	}
	@Override
	public void onFTalkCategories(FTalkCategoryDTO categories) {
    	activity.categories = categories.getList();
    	// An ID of -1, or one not found by the lookup, falls back to the all-categories entry.
    	if (activity.talkCategoryId == -1)
    	{
    		activity.currentCategory = TalkCategoryDTO.getTalkCategoryAll();
    	}else{
    		activity.currentCategory = activity.findCategoryById(activity.talkCategoryId);
    		if (activity.currentCategory == null)
    		{
    			activity.currentCategory = TalkCategoryDTO.getTalkCategoryAll();
    		}
    	}
    	// The lookup runs before this insert, so it searches only the loaded categories.
    	activity.categories.add(0, TalkCategoryDTO.getTalkCategoryAll());
    	activity.categoryText.setText(activity.currentCategory.getName());
    	
    	activity.showAllTalks();
	}
}
