/*
 * Click handler for the pick-list dialogs. pickerType is the view ID of the field that opened the
 * dialog, and which indexes the matching provinces, districts or categories list. Picking a
 * province or district other than the last one clears the address.
 */
package ixlanex.gmc.ddau.place.shareinfo;

import android.content.DialogInterface;

import ixlanex.gmc.ddau.R;

final class PlaceOptionPickListener implements android.content.DialogInterface.OnClickListener {
    final PlaceAddActivity activity;
    private final int pickerType;

    PlaceOptionPickListener(PlaceAddActivity placeaddactivity, int i) {
        activity = placeaddactivity;
        pickerType = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (pickerType) {
            case R.id.et_city_name:
                activity.provinceId = activity.provinces.get(which).getID();
                // The first loaded district's province stands for the whole district list, and a
                // districtId of -1 means no district is chosen; a district from another province
                // is dropped.
                if (activity.districtId != -1 && activity.provinceId != activity.districts.get(0).getProvinceID()) {
                    activity.districtId = -1;
                    activity.districtEdit.setText("");
                }
                activity.cityEdit.setText(activity.provinces.get(which).getName());
                // savedProvinceId remembers the last province picked, so picking the same one
                // again keeps the address.
                if(activity.provinceId != activity.savedProvinceId){
                activity.addressEdit.setText("");
                activity.savedProvinceId  = activity.provinceId;
                }
                break;

            case R.id.et_district_name:
                activity.districtId = activity.districts.get(which).getID();
                activity.districtEdit.setText(activity.districts.get(which).getName());
                if(activity.districtId != activity.savedDistrictId){
	                activity.addressEdit.setText("");
	                activity.savedDistrictId = activity.districtId;
                }
                break;

            // Category picks leave the address as it is.
            case R.id.et_category_name:
                activity.categoryId = activity.categories.get(which).getID();
                activity.categoryEdit.setText(activity.categories.get(which).getName());
                break;
        }
    }
}
