package ixlanex.gmc.ddau.user.messagechat;

/**
 * Selects the last row of fragment.adapter, scrolling the chat to its end. With an empty adapter
 * the index is -1.
 */
final class ScrollToBottomTask implements Runnable {
	final MessageChatFragment fragment;

	ScrollToBottomTask(MessageChatFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.refreshList.getRefreshableView()
				.setSelection(fragment.adapter.getCount() - 1);
	}
}
