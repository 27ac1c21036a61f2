/*
 * Receives one page of conversation history: page 0 replaces the fragment's messages and adapter
 * and starts polling, while any later page is trimmed of overlap and prepended. Either way it
 * clears the loading flag and ends the pull-to-refresh.
 */
package ixlanex.gmc.ddau.user.messagechat;

import java.util.Collections;
import java.util.List;

import ixlanex.gmc.bus.request.UserMessageListener;
import ixlanex.gmc.dto.FUserMessageDTO;
import ixlanex.gmc.dto.UserMessageDTO;
import ixlanex.gmc.adapter.ChatAdapter;

final class HistoryLoadListener implements UserMessageListener {

    final MessageChatFragment owner;
    
    HistoryLoadListener(MessageChatFragment fragment) {
        this.owner = fragment;
    }
    
    @Override
    public final void onUserMessageLoaded(FUserMessageDTO result) {
        if (owner.loadingDialog != null && owner.loadingDialog.isShowing()) {
            owner.loadingDialog.dismiss();
        }

        if (owner.pageIndex == 0) {
            owner.messages = result.getLstItem();
            // Reversed into ascending ID order, which appendMessages and trimNewerMessages expect.
            Collections.reverse(owner.messages);

            owner.adapter = new ChatAdapter(owner.messages, owner.getActivity());
            owner.adapter.setCurrentUserAvatar(owner.targetAvatar);
            owner.adapter.setOtherUserName(owner.targetName);
            owner.refreshList.setAdapter(owner.adapter);
            // The first poll comes 10 seconds after the first page; later polls are re-armed at 5
            // seconds by PollResultListener.
            owner.startPolling(10000);
        } else {
            List<UserMessageDTO> moreMessages = result.getLstItem();
            Collections.reverse(moreMessages);

            // trimNewerMessages reads messages[0], so this branch relies on page 0 having filled
            // the list.
            owner.trimNewerMessages(moreMessages);

            owner.messages.addAll(0, moreMessages);
            owner.adapter.notifyDataSetChanged();
        }

        owner.loading = false;
        owner.refreshList.onRefreshComplete();
    }

}
