package ixlanex.gmc.ddau.user.messagechat;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Runs the user search again after every edit, including deleting down to an empty field. The
 * other two callbacks do nothing.
 */
final class ChatTextWatcher implements TextWatcher {
	final MessageChatFragment fragment;

	ChatTextWatcher(MessageChatFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		fragment.searchUsers();
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
