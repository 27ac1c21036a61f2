/*
 * Handles an errored or finished activity-log request by hiding the loading view and showing a
 * warning dialog whose OK goes back. Both methods act only while the loading view is still shown.
 * Once UserMarkLogLoadCallback has hidden that view after a load, neither method shows anything.
 */
package ixlanex.gmc.ddau.user;

import android.view.View;

import ixlanex.gmc.bus.ResponseListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.util.DialogHelper;

final class UserMarkLogReloadCallback implements ResponseListener {

    private final UserMarkLogDetailFragment fragment;

    UserMarkLogReloadCallback(UserMarkLogDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onError() {
        // Hiding the view here also stops a second call from showing another dialog.
        if (fragment.loadingView.isShown()) {
            fragment.loadingView.setVisibility(View.GONE);
            DialogHelper.showOkDialog(fragment.getActivity(),
                    fragment.getResources().getString(R.string.str_warning),
                    fragment.getResources().getString(R.string.str_something_goes_wrong),
                    new UserMarkLogConfirmCallback(fragment));
        }
    }

    @Override
    public void onFinished() {
        if (fragment.loadingView.isShown()) {
            fragment.loadingView.setVisibility(View.GONE);
            DialogHelper.showOkDialog(fragment.getActivity(),
                    fragment.getResources().getString(R.string.str_warning),
                    fragment.getResources().getString(R.string.str_something_goes_wrong),
                    new UserMarkLogConfirmCallback(fragment));
        }
    }
}
