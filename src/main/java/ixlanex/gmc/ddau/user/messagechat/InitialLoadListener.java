/*
 * Receives completion of the read request sent in mode 3 at view creation, and does nothing with
 * it.
 */
package ixlanex.gmc.ddau.user.messagechat;

import ixlanex.gmc.bus.request.MessageReadListener;

final class InitialLoadListener implements MessageReadListener {

    final MessageChatFragment owner;

    InitialLoadListener(MessageChatFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onComplete() {

    }

}
