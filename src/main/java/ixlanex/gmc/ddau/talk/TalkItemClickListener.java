/*
 * Opens the detail of a tapped talk, storing it and its index first. The list position is one
 * ahead of the talks index, so position 3 maps to talks index 2.
 */
package ixlanex.gmc.ddau.talk;

import android.view.View;
import android.widget.AdapterView;

final class TalkItemClickListener implements AdapterView.OnItemClickListener {
	final TalkActivity activity;
	TalkItemClickListener(TalkActivity a){
		activity = a;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		//open talks selected
    	activity.selectedIndex = position - 1;
    	activity.selectedTalk = activity.talks.get(position - 1);
    	activity.openTalkDetail(activity.talks.get(position - 1));
        
	}
	
}
