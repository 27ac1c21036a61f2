/*
 * Empties the fragment's search box when the clear button is tapped; any text watcher on
 * searchEdit sees the change.
 */
package ixlanex.gmc.ddau.user.messagechat;

import android.view.View;

final class ClearSearchListener implements View.OnClickListener {

    final MessageChatFragment owner;
    
    ClearSearchListener(MessageChatFragment fragment) {
        this.owner = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        owner.searchEdit.setText("");
    }

}
