/*
 * Handles taps on the place's option area. When the account helper reports a user id of -1, it
 * shows the warning alert. Any other id gets a long toast with the activity's not-approved
 * message.
 */
package ixlanex.gmc.ddau.place.useradd;

import android.view.View;
import android.widget.Toast;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class OptionClickListener implements View.OnClickListener {
	final PlaceUserAddDetailActivity activity;

	OptionClickListener(final PlaceUserAddDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		if (UserAccountHelper.getInstance(activity.getApplicationContext())
				.userId == -1) {
			DialogHelper.showAlert(
							activity,
							activity.getResources()
									.getString(
											R.string.str_warning));
		} else {
			Toast.makeText(activity.getApplicationContext(),
					PlaceUserAddDetailActivity.NOT_APPROVED_MESSAGE, Toast.LENGTH_LONG).show();
		}
	}
	
}
