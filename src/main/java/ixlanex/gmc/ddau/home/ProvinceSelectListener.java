/*
 * Applies a province picked in the popup: stores it in LocationHelper, saves it, shows its name
 * and tells the header listener that results changed. Any exception, such as a null province,
 * stops the remaining steps.
 */
package ixlanex.gmc.ddau.home;

import ixlanex.gmc.dto.DDAUProvinceDTO;
import ixlanex.gmc.util.LocationHelper;

final class ProvinceSelectListener implements
		ixlanex.gmc.popup.ProvinceSelectListener {
	final HeaderHomeFragment owner;

	ProvinceSelectListener(HeaderHomeFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onProvinceSelected(DDAUProvinceDTO province) {
		try {
			LocationHelper.getInstance(owner.getActivity()).province = province;
			LocationHelper.getInstance(owner.getActivity()).saveProvince(province);
			owner.provinceText.setText(province.getName());

			if (owner.listener != null) {
				owner.listener.onResultsChanged();
			}
		} catch (Exception e) {

		}
	}
}
