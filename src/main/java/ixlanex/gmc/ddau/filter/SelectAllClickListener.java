/*
 * Header click handler that flips the sub-category screen between all selected and none selected.
 */
package ixlanex.gmc.ddau.filter;

import android.view.View;
import android.view.View.OnClickListener;

final class SelectAllClickListener implements OnClickListener {
	final FilterSubCategoryActivity activity;

	SelectAllClickListener(FilterSubCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.setAllSelected(!activity.isAllSelected());
	}
}
