/*
 * Receives the outcomes of the Facebook share dialog registered in HomeActivity.onCreate. On
 * success, it reports the share to the server with the user id and secure key and marks the
 * profile as shared, which stops the weekly share prompt. An error shows its message in a toast,
 * and a cancel does nothing.
 */
package ixlanex.gmc.ddau.home;

import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import ixlanex.gmc.bus.fetch.ShareBus;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

final class ShareCallback implements FacebookCallback<Object>{
    final HomeActivity activity;

    ShareCallback(HomeActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object o) {
        Toast.makeText(activity.getApplicationContext(), "share success", Toast.LENGTH_SHORT).show();
        new ShareBus(activity.getApplicationContext()).
                loadShare(UserAccountHelper.getInstance(activity.getApplicationContext()).userId,
                        AppManager.getOrCreate(activity.getApplicationContext()).getSecureKey());
        // Assumes a loaded profile, just as shareLink needs one to build the link.
        UserAccountHelper.getInstance(activity.getApplicationContext()).profile.setIsShare(true);
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError(FacebookException e) {
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
