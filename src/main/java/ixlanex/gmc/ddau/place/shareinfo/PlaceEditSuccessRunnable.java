/*
 * Final step after a successful save: it closes the progress dialog, shows a success toast and
 * finishes the activity. In the edit case, postType 2, it first copies the form's trimmed name,
 * district, province, address and category into editingPlace. It then returns editingPlace as
 * EXTRA_DTO with RESULT_OK; other post types close without setting a result here.
 */
package ixlanex.gmc.ddau.place.shareinfo;

import android.app.Activity;
import android.content.Intent;

import ixlanex.gmc.ddau.R;

final class PlaceEditSuccessRunnable implements Runnable {
    final PlaceAddActivity activity;

    PlaceEditSuccessRunnable(PlaceAddActivity placeaddactivity) {
        activity = placeaddactivity;
    }

    @Override
    public final void run() {
        activity.progressDialog.dismiss();
        activity.showToast(activity.getResources().getString(R.string.str_success));
        if (activity.postType == 2) {
            activity.editingPlace.setName(activity.placeNameEdit.getText().toString().trim());
            activity.editingPlace.setDisctrictID(activity.districtId);
            activity.editingPlace.setDistrictName(activity.districtEdit.getText().toString().trim());
            activity.editingPlace.setProvinceID(activity.provinceId);
            activity.editingPlace.setProvinceName(activity.cityEdit.getText().toString().trim());
            activity.editingPlace.setFullAddress(activity.addressEdit.getText().toString().trim());
            activity.editingPlace.setCategoryID(activity.categoryId);
            activity.editingPlace.setCategoryName(activity.categoryEdit.getText().toString().trim());
            Intent result = new Intent();
            result.putExtra("EXTRA_DTO", activity.editingPlace);
            activity.setResult(Activity.RESULT_OK, result);
        }
        activity.finish();
    }
}
