/*
 * Merges each polled page into the fragment through appendMessages, then starts a new 5 second
 * timer, so the next poll is scheduled only after this result arrives.
 */
package ixlanex.gmc.ddau.user.messagechat;

import android.util.Log;

import ixlanex.gmc.bus.request.UserMessageListener;
import ixlanex.gmc.dto.FUserMessageDTO;

final class PollResultListener implements UserMessageListener {

    final MessageChatFragment owner;
    
    PollResultListener(MessageChatFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onUserMessageLoaded(FUserMessageDTO result) {
        owner.appendMessages(result.getLstItem());
        owner.startPolling(5000);
        Log.d("mtimer", ">>>>start timerrr>>>" + System.currentTimeMillis());
    }

}
