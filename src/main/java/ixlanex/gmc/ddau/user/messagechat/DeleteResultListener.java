/*
 * Applies the server's answer to one delete request to the fragment's shared message list and
 * adapter, or shows a failure toast.
 */
package ixlanex.gmc.ddau.user.messagechat;

import android.widget.Toast;

import ixlanex.gmc.bus.request2.ListIdsListener;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.DoResultDTO;

/**
 * On success the entry captured at construction is removed. The send listener then gets the last
 * remaining text, unless the list is now empty.
 */
final class DeleteResultListener implements ListIdsListener {

    final MessageChatFragment owner;
    private final int position;
    private final Object item;
    
    DeleteResultListener(MessageChatFragment fragment, int itemPosition) {
        this.owner = fragment;
        this.position = itemPosition;
        // Holds the message object rather than its index, since polls or paging may shift
        // positions before the reply arrives; remove(item) then takes out that entry wherever it
        // sits.
        this.item = fragment.messages.get(itemPosition);
    }
    
    @Override
    public final void onResult(DoResultDTO result) {
        if (result.getResult()) {
            owner.messages.remove(item);
            owner.adapter.notifyDataSetChanged();

            // The emptiness check matters because reading the last entry of an empty list would
            // throw.
            if (owner.sendListener != null && !owner.messages.isEmpty()) {
                owner.sendListener.onTextReceived(owner.messages.get(owner.messages.size() - 1).getText());
            }
        } else {
            Toast.makeText(
                    owner.getActivity(),
                    owner.getResources().getString(R.string.str_deleted_unsuccessfully),
                    Toast.LENGTH_SHORT).show();
        }
    }

}
