/*
 * On the talk list, a province with a new ID becomes current, its name is shown and talks reload
 * from page 0. The popup is hidden in either case.
 */
package ixlanex.gmc.ddau.talk;

import ixlanex.gmc.ddau.ProvinceSelectionListener;
import ixlanex.gmc.dto.DDAUProvinceDTO;

//when a province is selected
final class ProvincePickListener implements ProvinceSelectionListener {
	final TalkActivity activity;
	ProvincePickListener(TalkActivity a){
		activity = a;
	}
	@Override
	public void onProvinceSelected(DDAUProvinceDTO province) {
		// Picking the same province again skips the reload.
		if (activity.currentProvince.getID() != province.getID())
	    {
	    	activity.currentProvince = province;
	    	activity.locationEdit.setText(activity.currentProvince.getName());
	    	//load new talk with province changed
	    	activity.page = 0;
	    	activity.loadTalks();
	    }
	    activity.hideProvincePopup();

	}

}
