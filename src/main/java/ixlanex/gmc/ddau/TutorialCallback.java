/*
 * Stores the loaded tutorials on the topic fragment, passes a non-null item list to its adapter,
 * and closes the progress dialog opened in onCreateView.
 */
package ixlanex.gmc.ddau;

import ixlanex.gmc.bus.fetch.TutorialListener;
import ixlanex.gmc.dto.FTutorialCookingDTO;
import ixlanex.gmc.util.DialogHelper;

final class TutorialCallback implements TutorialListener {
    final TopicDetailFragment fragment;

    TutorialCallback(TopicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTutorialLoaded(FTutorialCookingDTO tutorialCooking) {
        fragment.tutorialDto = tutorialCooking;
        if(fragment.tutorialDto.getItetms() != null) {
        	 fragment.adapter.setTutorials(fragment.tutorialDto.getItetms());
        }
        
        // The dialog closes even when no items came back.
        DialogHelper.dismissProgressDialog();
    }

}
