/*
 * Drives the category search. Empty text hides the clear button and restores the full list; any
 * other text shows the button and filters by it.
 */
package ixlanex.gmc.ddau.talk;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {
	final TalkListCategoryTalkFragment fragment;
	SearchTextWatcher(TalkListCategoryTalkFragment f){
		fragment = f;
	}
	@Override
	public void afterTextChanged(Editable s) {
		// The text is read from the input itself rather than from the given Editable.
		String filter = fragment.searchInput.getText().toString();
    	if (filter.length() == 0)
    	{
    		fragment.clearButton.setVisibility(View.GONE);
    		fragment.updateAdapter(true);
    		return;
    	}
    	
    	fragment.clearButton.setVisibility(View.VISIBLE);
        fragment.filterCategories(filter);
	}

	/**
	 * Only the after-change hook does any work.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
}
