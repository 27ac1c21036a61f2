/*
 * Maps a row click to a sub-category and toggles it in the screen's selection, reading from the
 * full or the searched list depending on showingAll.
 */
package ixlanex.gmc.ddau.filter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import ixlanex.gmc.dto.DDAUSubCategoryDTO;

final class SubCategoryItemClickListener implements OnItemClickListener {
	final FilterSubCategoryActivity activity;

	SubCategoryItemClickListener(FilterSubCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		DDAUSubCategoryDTO objClick = null;
		if (activity.showingAll) {
			// Position 0 is the "all" header, hence the minus one.
			objClick = activity.listPurchase.get(position - 1);
		} else {
			objClick = activity.listPurchaseFind.get(position - 1);
		}
		activity.toggleItem(objClick);
	}
}
