/*
 * Acts on the option picked from the own-comment menu, whose items come in the order edit, delete,
 * cancel. Edit opens an inline edit dialog in view type 0, or hands the position to the fragment's
 * edit listener otherwise. Delete asks for confirmation first. The keyboard is hidden after each
 * choice.
 */
package ixlanex.gmc.ddau.usercomment;

import android.content.DialogInterface;

import ixlanex.gmc.util.KeyboardUtils;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.ddau.R;

final class CommentOptionsListener implements DialogInterface.OnClickListener {
    final ListCommentFragment fragment;
    private final int position;

    CommentOptionsListener(ListCommentFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(which) {
            case 0:
                // View type 0 edits in place with a dialog prefilled with the current text. Any
                // other view type, such as the 1 set by newInstance, defers to the edit listener
                // if one is set.
                if(this.fragment.viewType == 0) {
                    DialogHelper.showEditDialog(this.fragment.getActivity(), this.fragment.comments.get(this.position).getCommentInfo().getContent(), this.fragment.getResources().getString(R.string.str_edit), this.fragment.getResources().getString(R.string.str_cancel), new EditCommentCallback(this, this.position));
                } else if(this.fragment.commentEditListener != null) {
                    this.fragment.commentEditListener.onCommentEdit(this.position);
                }

                KeyboardUtils.hideKeyboard(this.fragment.getActivity());
                break;
            case 1:
                // The deletion only runs from the confirm callback, so answering No leaves the
                // comment untouched.
                DialogHelper.showConfirmDialog(this.fragment.getActivity(), "", this.fragment.getResources().getString(R.string.str_are_you_sure_you_want_to_delete_this_comment), this.fragment.getResources().getString(R.string.str_yes), this.fragment.getResources().getString(R.string.str_no), new DeleteCommentCallback(this, this.position));
                KeyboardUtils.hideKeyboard(this.fragment.getActivity());
                break;
            case 2:
                dialog.dismiss();
                KeyboardUtils.hideKeyboard(this.fragment.getActivity());
        }

    }
}
