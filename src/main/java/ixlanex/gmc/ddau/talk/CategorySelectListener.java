/*
 * Callback for a category chosen from the category list.
 */
package ixlanex.gmc.ddau.talk;

import ixlanex.gmc.dto.TalkCategoryDTO;

public interface CategorySelectListener {
	void onCategorySelected(TalkCategoryDTO category);
}
