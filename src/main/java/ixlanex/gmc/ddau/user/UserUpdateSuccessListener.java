/*
 * Runs when the profile update succeeds. It applies updateData to the locally held profile and
 * sets infomationUnchanged; if the password step is also done, it closes the edit screen with a
 * success toast.
 */
package ixlanex.gmc.ddau.user;

import android.app.Activity;

import ixlanex.gmc.bus.request2.UserUpdateListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.UserUpdateDTO;

final class UserUpdateSuccessListener implements UserUpdateListener {
    final UserDetailEditActivity activity;

    private final UserUpdateDTO updateData;

    UserUpdateSuccessListener(UserDetailEditActivity activity, UserUpdateDTO updateData) {
        this.activity = activity;
        this.updateData = updateData;
    }

    @Override
    public final void onDone() {
        // The local profile is updated before the close check, so it holds the new data even if
        // the screen stays open.
        UserDetailEditActivity.updateLocalProfile(this.activity, this.updateData);
        // The screen closes with RESULT_OK only when passwordUnchanged is also set and no
        // alert dialog is showing.
        this.activity.infomationUnchanged = true;
        if (this.activity.infomationUnchanged && this.activity.passwordUnchanged
                && (this.activity.dialog == null || !this.activity.dialog.isShowing())) {
            this.activity.progressDialog.dismiss();
            this.activity.showToast(this.activity.getResources().getString(R.string.str_success));
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.onBackPressed();
        }
    }
}
