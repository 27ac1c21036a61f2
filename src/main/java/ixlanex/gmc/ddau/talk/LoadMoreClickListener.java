/*
 * Requests the next page of talks. The page number goes up by one before loading, so the load
 * callback appends the result.
 */
package ixlanex.gmc.ddau.talk;

import android.view.View;

final class LoadMoreClickListener implements View.OnClickListener {
	final TalkActivity activity;
	LoadMoreClickListener(TalkActivity a){
		activity = a;
	}
	@Override
	public void onClick(View v) {
		activity.page++;
    	activity.loadTalks();
	}
}
