package ixlanex.gmc.ddau.user.messagechat;

import android.widget.Toast;

import ixlanex.gmc.bus.request.MessageDeleteListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;

final class DeleteResultCallback implements MessageDeleteListener {
	private final int position;
	final UserListGroupMessageActivity activity;

	DeleteResultCallback(UserListGroupMessageActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void onLoaded(DoResultDTO dto) {
		// Removes the row only when the server reports success; otherwise shows a short toast. The
		// index is the one captured at the long press.
		if (dto.getResult()) {
			activity.messageAdapter.removeMessage(this.position);
		} else {
			Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.str_deleted_unsuccessfully),
					Toast.LENGTH_SHORT).show();
		}
	}
}
