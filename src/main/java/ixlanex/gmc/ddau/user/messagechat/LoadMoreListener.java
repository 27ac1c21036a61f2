package ixlanex.gmc.ddau.user.messagechat;

import ixlanex.gmc.bus.request.MessageListener2;

/**
 * Listener for the request made when new messages are appended; it does nothing on completion.
 */
final class LoadMoreListener implements MessageListener2 {

    final MessageChatFragment owner;
    
    LoadMoreListener(MessageChatFragment fragment) {
        this.owner = fragment;
    }
    
    @Override
    public final void onComplete() {

    }

}
