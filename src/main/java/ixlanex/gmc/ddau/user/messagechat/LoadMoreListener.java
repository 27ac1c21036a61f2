/*
 * Receives completion of the read request sent by appendMessages after new messages arrive, and
 * ignores it.
 */
package ixlanex.gmc.ddau.user.messagechat;

import ixlanex.gmc.bus.request.MessageReadListener;

final class LoadMoreListener implements MessageReadListener {

    final MessageChatFragment owner;
    
    LoadMoreListener(MessageChatFragment fragment) {
        this.owner = fragment;
    }
    
    @Override
    public final void onComplete() {

    }

}
