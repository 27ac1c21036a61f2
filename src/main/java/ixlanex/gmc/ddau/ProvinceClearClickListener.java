/*
 * Clear-button handler for the province search. It empties the box, hides the clear button and
 * calls showProvinces(true) on the fragment.
 */
package ixlanex.gmc.ddau;

import android.view.View;

final class ProvinceClearClickListener  implements android.view.View.OnClickListener{
	final LocationListProvinceFragment fragment;
	ProvinceClearClickListener(LocationListProvinceFragment locationlistprovincefragment) {
		super();
		fragment = locationlistprovincefragment;
	}

	@Override
	public final void onClick(View view) {
		fragment.searchBox.setText("");
		fragment.clearButton.setVisibility(View.GONE);
		fragment.showProvinces(Boolean.valueOf(true));
	}
}
