package ixlanex.gmc.ddau.user.messagechat;

import ixlanex.gmc.bus.ResponseListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.util.DialogHelper;

/**
 * Both handlers act only while the progress dialog is showing, so errors after the first load show
 * nothing. They dismiss it and show an OK dialog on the parent activity.
 */
final class ErrorCallback implements ResponseListener {
	final UserListGroupMessageActivity activity;

	ErrorCallback(UserListGroupMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFinished() {
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
			DialogHelper.showOkDialog(activity.getParent(), activity.getResources().getString(
					R.string.str_warning), activity.getResources().getString(
					R.string.str_something_goes_wrong), new ErrorOkListener(this));
		}
	}

	@Override
	public final void onError() {
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
			DialogHelper.showOkDialog(activity.getParent(), activity.getResources().getString(R.string.str_warning),
					activity.getResources().getString(R.string.str_something_goes_wrong),
					new ErrorRetryListener(this));
		}
	}
}
