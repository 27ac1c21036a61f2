/*
 * Back-button handler for the province screen; it acts like the system back key by calling
 * onBackPressed.
 */
package ixlanex.gmc.ddau;

import android.view.View;

final class ProvinceBackClickListener implements android.view.View.OnClickListener  {
	final LocationListProvinceActivity activity;
	ProvinceBackClickListener(LocationListProvinceActivity locationlistprovinceactivity) {
		super();
		activity = locationlistprovinceactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.onBackPressed();
	}
}
