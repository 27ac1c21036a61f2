/*
 * Applies one page of tutorials to TutorialListTutorialActivity. Page 0 replaces the list and its
 * adapter. Later pages are appended to the shared tutorials list. The footer is removed once
 * everything is loaded or an empty page comes back.
 */
package ixlanex.gmc.ddau.tutorial;

import android.view.View;

import java.util.List;

import ixlanex.gmc.bus.http.query.CookingTutorialListener;
import ixlanex.gmc.dto.FTutorialCookingDTO;
import ixlanex.gmc.dto.TutorialCookingBasicDTO;
import ixlanex.gmc.tutorial.TutorialCookingHeaderAdapter;

final class TutorialListCallback implements CookingTutorialListener {

    final TutorialListTutorialActivity activity;

    TutorialListCallback(TutorialListTutorialActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onCookingTutorialLoaded(FTutorialCookingDTO result) {
		
		// Page 0 is a first load or a pull-to-refresh: it records the server total and builds a
		// new adapter, and setupListView also ends the refresh animation.
		if (activity.page == 0) {
			activity.loadingLayout.setVisibility(View.GONE);
			activity.totalCount = result.getCountAll();
			if (activity.totalCount == 0) {
				activity.noDataLayout.setVisibility(View.VISIBLE);
			}
			activity.tutorials = result.getItetms();
			activity.adapter = new TutorialCookingHeaderAdapter(activity.tutorials, activity);
			activity.setupListView();
			// While fewer items are held than the server total, the method returns early and the
			// load-more footer stays. For a total of 25 and pages of 10, it stays after 10 and
			// after 20 items, and is removed after 25.
			if(activity.tutorials.size() < activity.totalCount)
				return;
		} else {
			List<TutorialCookingBasicDTO> loadedTutorials = result
					.getItetms();
			// A null or empty later page skips the append and falls through to removeFooter, so
			// the footer stops offering more.
			if (loadedTutorials != null && loadedTutorials.size() > 0) {
				activity.tutorials.addAll(loadedTutorials);
				activity.adapter.notifyDataSetChanged();
				activity.hideFooterLoading();

				if(activity.tutorials.size() < activity.totalCount)
					return;
			}
			
		}
		activity.removeFooter();
	}
	
}
