/*
 * When the error dialog is confirmed, the host activity handles a back press. The fragment must
 * still be attached, since getActivity returns null otherwise.
 */
package ixlanex.gmc.ddau.user;

import ixlanex.gmc.util.ConfirmCallback;

final class UserMarkLogConfirmCallback implements ConfirmCallback {

    private final UserMarkLogDetailFragment fragment;

    UserMarkLogConfirmCallback(UserMarkLogDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onConfirm() {
        fragment.getActivity().onBackPressed();
    }
}
