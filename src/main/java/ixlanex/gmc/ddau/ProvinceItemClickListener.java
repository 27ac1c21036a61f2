/*
 * Item-click handler for the province list that records the tapped province, marks it in the
 * adapter and reports it.
 */
package ixlanex.gmc.ddau;

import android.view.View;
import android.widget.AdapterView;

final class ProvinceItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final LocationListProvinceFragment fragment;
	ProvinceItemClickListener(LocationListProvinceFragment locationlistprovincefragment) {
		super();
		fragment = locationlistprovincefragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {
		// i indexes the list on screen: provinces while showingAll is true, otherwise
		// filteredProvinces.
		if (fragment.showingAll)
			fragment.selectedProvince = fragment.provinces
					.get(i);
		else
			fragment.selectedProvince = fragment.filteredProvinces
					.get(i);
		// The adapter receives the selected ID before the listener runs; a null listener only
		// skips the callback.
		fragment.adapter.setSelectedId(fragment.selectedProvince.getID());
		if (fragment.listener != null)
			fragment.listener
					.onProvinceSelected(fragment.selectedProvince);
	}
}
