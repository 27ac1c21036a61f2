/*
 * Receives the result of a like request sent from ReviewAdapter.performAction. When the result
 * reports a ban longer than zero minutes, it shows the server message under a warning title and
 * resets the stored user account. Any other result changes nothing.
 */
package ixlanex.gmc.adapter2;

import ixlanex.gmc.bus.request2.LikeListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class ReviewActionCallback implements LikeListener {
	final ReviewAdapter adapter;

	ReviewActionCallback(ReviewAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onResult(DoResultDTO result) {
		if (result.getBannedMinutes() > 0) {
			DialogHelper.showMessageDialog(adapter.activity, adapter.activity.getResources()
			.getString(R.string.str_warning), result.getMessage());
			UserAccountHelper.getInstance(adapter.activity).reset();
			UserAccountHelper.getInstance(adapter.activity);
		}
	}
}
