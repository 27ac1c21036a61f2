/*
 * Applies a province picked from a popup to SettingGeneralActivity. When its ID differs from the
 * current selection, it replaces the selection and puts the new name in the city input. The popup
 * is hidden in both cases, so picking the same province just closes it.
 */
package ixlanex.gmc.ddau.more;

import ixlanex.gmc.ddau.ProvinceSelectionListener;
import ixlanex.gmc.dto.DDAUProvinceDTO;

final class SettingProvinceListener implements ProvinceSelectionListener {

    /**
     * The activity instance.
     */
    final SettingGeneralActivity activity;


    /**
     * Creates an instance of SettingProvinceListener.
     *
     * @param activity The activity instance.
     */
    SettingProvinceListener(SettingGeneralActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onProvinceSelected(DDAUProvinceDTO province) {
        if (activity.selectedProvince.getID() != province.getID()) {
            activity.selectedProvince = province;
            activity.cityNameInput.setText(activity.selectedProvince.getName());
        }
        activity.hidePopup();
    }

}
