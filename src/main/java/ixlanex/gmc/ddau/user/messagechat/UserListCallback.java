package ixlanex.gmc.ddau.user.messagechat;

import ixlanex.gmc.adapter.UserAvatarNameAdapter;
import ixlanex.gmc.bus.request.UserListener;
import ixlanex.gmc.dto.FUserBasicDTO;

/**
 * Fills the recipient suggestion list. The first result creates the adapter. Later results replace
 * the users while the input has focus, and empty the list otherwise.
 */
final class UserListCallback implements UserListener {
	final MessageChatFragment fragment;

	UserListCallback(MessageChatFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onLoaded(FUserBasicDTO dto) {
		if (fragment.suggestionAdapter == null) {
			fragment.suggestionAdapter = new UserAvatarNameAdapter(dto.getLstItem(),
					fragment.getActivity(), false);
			fragment.suggestionList.setAdapter(fragment.suggestionAdapter);
		} else {
			if (fragment.inputFocused) {
				fragment.suggestionAdapter.setUsers(dto.getLstItem());
			} else {
				fragment.suggestionAdapter.clear();
			}
		}
	}
}
