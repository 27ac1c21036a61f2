/*
 * Applies a province picked in the Talk_Create_EditTalk form. The selection changes only when the
 * ID differs, while the popup is hidden and the field refreshed on every pick.
 */
package ixlanex.gmc.ddau.talk;

import ixlanex.gmc.ddau.ProvinceSelectionListener;
import ixlanex.gmc.dto.DDAUProvinceDTO;

final class ProvinceCreateListener implements ProvinceSelectionListener {
	final Talk_Create_EditTalk activity;
	ProvinceCreateListener(Talk_Create_EditTalk a){
		activity = a;
	}
	@Override
	public void onProvinceSelected(DDAUProvinceDTO province) {
		if (activity.selectedProvince.getID() != province.getID())
	    {
	    	activity.selectedProvince = province;
	    }
	    activity.hideProvincePopup();
	    activity.provinceField.setText(activity.selectedProvince.getName());
	}

}
