package ixlanex.gmc.ddau.user;

import ixlanex.gmc.dto.DDAUProvinceDTO;
import ixlanex.gmc.popup.ProvinceSelectListener;
import ixlanex.gmc.util.KeyboardUtils;

final class UserProvinceLoadedListener implements ProvinceSelectListener {
    final UserDetailEditActivity activity;

    UserProvinceLoadedListener(UserDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProvinceSelected(DDAUProvinceDTO province) {
        // Any exception ends the callback silently, possibly after mNationalityId is already
        // stored but before the name is shown.
        try {
            this.activity.mNationalityId = province.getID();
            this.activity.mEt_Nationality.setText(province.getName());
            KeyboardUtils.hideKeyboard(this.activity);
            return;
        } catch (Exception exception) {
            return;
        }
    }
}
