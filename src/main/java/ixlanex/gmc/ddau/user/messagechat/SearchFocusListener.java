/*
 * Copies the search box's focus state into the fragment's inputFocused flag each time that focus
 * changes.
 */
package ixlanex.gmc.ddau.user.messagechat;

import android.view.View;

final class SearchFocusListener implements View.OnFocusChangeListener {

    final MessageChatFragment owner;
    
    SearchFocusListener(MessageChatFragment fragment) {
        this.owner = fragment;
    }
    
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        owner.inputFocused = hasFocus;
    }

}
