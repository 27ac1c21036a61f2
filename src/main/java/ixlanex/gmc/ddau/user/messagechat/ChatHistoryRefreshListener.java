/*
 * On a pull of the chat list, unless a load is running, sets the page index to the number of full
 * pages already held and loads. For example, 25 messages at page size 10 give page 2.
 */
package ixlanex.gmc.ddau.user.messagechat;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class ChatHistoryRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final MessageChatFragment owner;
    
    ChatHistoryRefreshListener(MessageChatFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!owner.loading) {
            owner.pageIndex = owner.messages.size() / owner.pageSize;
            owner.loadMessages();
        }
    }

}
