/*
 * Turns the end of a polling timer into one poll for new messages; per-tick callbacks are ignored,
 * so nothing happens between start and finish.
 */
package ixlanex.gmc.ddau.user.messagechat;

import android.util.Log;

import ixlanex.gmc.util.TickListener;

final class PollTickListener implements TickListener {

    final MessageChatFragment owner;
    
    PollTickListener(MessageChatFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onTick(int tick) {

    }

    @Override
    public final void onFinished() {
        Log.d("mtimer", ">>>>tick>>>" + System.currentTimeMillis());
        owner.pollNewMessages();

    }

}
