/*
 * Applies a tapped row of the category list to the fragment's selection. The selection's ID is
 * marked in the adapter and the selection is passed on to the fragment's selection listener.
 */
package ixlanex.gmc.ddau.talk;

import android.view.View;
import android.widget.AdapterView;

final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	final TalkListCategoryTalkFragment fragment;
	CategoryItemClickListener(TalkListCategoryTalkFragment f){
		fragment = f;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes whichever list is on screen: the full list when all are shown,
		// otherwise the filtered list.
		if (fragment.isShowingAll)
        {
            fragment.selectedCategory = fragment.allCategories.get(position);
        }
        else
        {
            fragment.selectedCategory = fragment.filteredCategories.get(position);
        }
        fragment.adapter.selectedId = fragment.selectedCategory.getID();
        // The search input is emptied after the selection is stored. The listener call is skipped
        // when none is set.
        fragment.searchInput.setText("");
        if (fragment.selectListener != null)
        {
            fragment.selectListener.onCategorySelected(fragment.selectedCategory);
        }
	}
}
