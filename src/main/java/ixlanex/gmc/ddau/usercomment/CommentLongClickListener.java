/*
 * Handles a long press on a comment row by choosing which menu to show. The signed-in user's own
 * comment gets an edit, delete and cancel dialog. Anyone else's comment gets the fragment's report
 * menu.
 */
package ixlanex.gmc.ddau.usercomment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import ixlanex.gmc.util.UserAccountHelper;
import ixlanex.gmc.ddau.R;

final class CommentLongClickListener implements AdapterView.OnItemLongClickListener {
    final ListCommentFragment fragment;

    CommentLongClickListener(ListCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view,
                                         int position, long id) {
        try {
            // own comments get edit/delete options, others can only be reported
            if (this.fragment.comments.get(position).getUserInfo()
                    .getID() == UserAccountHelper.getInstance(
                    this.fragment.getActivity()).userId) {
                // The options listener is built with the pressed position, so whichever option is
                // chosen acts on that same comment.
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        this.fragment.getActivity());
                builder.setTitle(this.fragment.getResources().getString(
                        R.string.str_options)
                        + ":");
                builder.setItems(this.fragment.editOptions,
                        new CommentOptionsListener(this.fragment, position));
                builder.show();
            } else {
                this.fragment.showOptions(this.fragment.reportOptions, position);
            }
        } catch (Exception ignored) {
        }

        // Returning false leaves the press unconsumed. Any exception from the block above, such as
        // a position past the end of comments, was swallowed there, so no menu appears.
        return false;
    }
}
