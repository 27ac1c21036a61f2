/*
 * Handles the cancel button of the delete-confirmation dialog by only dismissing it, leaving the
 * message list and the server untouched.
 */
package ixlanex.gmc.ddau.user.messagechat;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {

    final MessageChatFragment owner;

    DeleteCancelListener(MessageChatFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
