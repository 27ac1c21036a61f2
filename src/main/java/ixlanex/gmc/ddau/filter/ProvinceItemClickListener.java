/*
 * Records the tapped province as the activity's single selected province and moves the adapter's
 * check mark to that province's id.
 */
package ixlanex.gmc.ddau.filter;

import android.view.View;
import android.widget.AdapterView;

final class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
	ProvinceItemClickListener(FilterProvinceActivity activity) {

		super();
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is used as the index unchanged, so position 0 picks the first province, and
		// each tap replaces the previous choice.
		if (this.activity.isShowingAll) {
			this.activity.selectedProvince = this.activity.allProvinces.get(position);
		} else {
			this.activity.selectedProvince = this.activity.searchResults.get(position);
		}
		this.activity.provinceAdapter.setSelectedId(this.activity.selectedProvince.getID());
	}

	final FilterProvinceActivity activity;

}
