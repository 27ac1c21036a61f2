/*
 * Tapping the bound view runs the theme-sort activity's back handling.
 */
package ixlanex.gmc.ddaunewfeed;

import android.view.View;

final class ThemeSortBackClickListener implements View.OnClickListener {
	final ListThemeSortActivity	activity;

	ThemeSortBackClickListener(ListThemeSortActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.onBackPressed();
	}
}
