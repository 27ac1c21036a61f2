/*
 * Opens the detail screen for the tapped tutorial. The list position counts one leading row before
 * the first tutorial, so position 1 maps to index 0 of activity.tutorials.
 */
package ixlanex.gmc.ddau.tutorial;

import android.view.View;
import android.widget.AdapterView;

final class TutorialItemClickListener implements AdapterView.OnItemClickListener {

    final TutorialListTutorialActivity activity;

    TutorialItemClickListener(TutorialListTutorialActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {	
		 
		activity.openDetail(activity.tutorials.get(position - 1).getID());
	}

}
