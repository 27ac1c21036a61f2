/*
 * Runs when the user confirms deleting a message: it sends that message's ID as a string, the
 * logged-in user's ID and the secure key as a delete request, then closes the dialog.
 */
package ixlanex.gmc.ddau.user.messagechat;

import android.content.DialogInterface;

import ixlanex.gmc.bus.request2.ListIdsBus;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.UserAccountHelper;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final MessageChatFragment owner;
    private final int position;
    
    DeleteConfirmListener(MessageChatFragment fragment, int itemPosition) {
        this.owner = fragment;
        this.position = itemPosition;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ListIdsBus bus = new ListIdsBus(owner.getActivity());
        // The result listener is built before the request is sent and captures the message at this
        // position now, so list changes before the reply cannot change which entry is removed.
        bus.setListener(new DeleteResultListener(owner, this.position));
        bus.loadIds(owner.messages.get(this.position).getID() + "",
                UserAccountHelper.getInstance(owner.getActivity()).userId,
                AppManager.getInstance().getSecureKey());
        dialog.dismiss();
    }

}
