package ixlanex.gmc.ddau.user.messagechat;

import ixlanex.gmc.bus.request2.UserMessageListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.UserAccountHelper;

final class BannedCallback implements UserMessageListener {
	final MessageChatFragment fragment;

	BannedCallback(MessageChatFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Acts only on a failed result with a positive ban length. It shows the server's message under
	 * a warning title and resets the stored account. Other results are ignored.
	 */
	@Override
	public final void onResult(DoResultDTO dto) {
		if (!dto.getResult() && dto.getBannedMinutes() > 0) {
			DialogHelper.showMessageDialog(fragment.getActivity(), fragment
					.getResources().getString(R.string.str_warning), dto.getMessage());
			UserAccountHelper.getInstance(fragment.getActivity()).reset();
			UserAccountHelper.getInstance(fragment.getActivity());
			fragment.getActivity();
		}
	}
}
