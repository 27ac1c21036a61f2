/*
 * Receives the loaded talk categories and stores them on Talk_Create_EditTalk, so later openings
 * of the category popup reuse them. It then hands them to the category list fragment.
 */
package ixlanex.gmc.ddau.talk;

import ixlanex.gmc.bus.talk.FTalkCategoryListener;
import ixlanex.gmc.dto.FTalkCategoryDTO;
import ixlanex.gmc.dto.TalkCategoryDTO;

final class TalkCategoryLoadHandler implements FTalkCategoryListener {

    final Talk_Create_EditTalk activity;

    TalkCategoryLoadHandler(Talk_Create_EditTalk activity) {
        this.activity = activity;
    }

    @Override
    public final void onFTalkCategories(FTalkCategoryDTO result) {
        activity.talkCategories = result.getList();
        // Scans for an entry with ID -1; only when none exists is the getTalkCategoryAll entry
        // inserted at index 0 of the returned list itself.
        boolean found = false;
        for (int j = 0; j < activity.talkCategories.size(); j++) {
            if (activity.talkCategories.get(j).getID() == -1) {
                found = true;
                break;
            }
        }
        if (!found)
            activity.talkCategories.add(0, TalkCategoryDTO.getTalkCategoryAll());
        activity.categoryListFragment.setCategories(activity.talkCategories);
    }
}
