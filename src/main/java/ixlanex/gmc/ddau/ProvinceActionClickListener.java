/*
 * Click handler for the province screen's action button; it hands off to the activity's
 * confirmSelection.
 */
package ixlanex.gmc.ddau;

import android.view.View;

final class ProvinceActionClickListener  implements android.view.View.OnClickListener {
	final LocationListProvinceActivity activity;
	ProvinceActionClickListener(LocationListProvinceActivity locationlistprovinceactivity) {
		super();
		activity = locationlistprovinceactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.confirmSelection();
	}
}
