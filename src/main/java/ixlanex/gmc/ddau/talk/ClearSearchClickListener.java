/*
 * Empties the fragment's search input on click, leaving any text watcher on that input to react to
 * the empty text.
 */
package ixlanex.gmc.ddau.talk;

import android.view.View;

final class ClearSearchClickListener implements View.OnClickListener {
	final TalkListCategoryTalkFragment fragment;
	ClearSearchClickListener(TalkListCategoryTalkFragment f){
		fragment = f;
	}
	@Override
	public void onClick(View v) {
		fragment.searchInput.setText("");
	}
}
