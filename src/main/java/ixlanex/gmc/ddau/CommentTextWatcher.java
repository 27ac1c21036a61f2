/*
 * Copies every edit of a row's comment box into the ImageItem of ImageCommentFragment's shared
 * list whose path equals the EditText's tag. Text longer than 1024 characters shows a message
 * dialog, and only the first 1024 characters are stored, while the box itself is not shortened.
 */
package ixlanex.gmc.ddau;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import ixlanex.gmc.util.DialogHelper;

final class CommentTextWatcher implements TextWatcher {
    final ImageCommentFragment owner;
    private final EditText editText;

    CommentTextWatcher(ImageCommentFragment fragment, EditText editText) {
        owner = fragment;
        this.editText = editText;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (editText.getText().toString().length() > 1024) {
            DialogHelper.showMessageDialog(owner.getActivity(), "",
                "Mô tả ảnh tối đa 1024 kí tự.");
            // If no path matches, pos stays 0 and the first image receives the text; an empty list
            // makes the get call throw.
            int pos = 0;
            for (int i = 0; i < owner.images.size(); i++) {
                if (owner.images.get(i).getPath().equals(editText.getTag())) {
                    pos = i;
                    break;
                }
            }
            // Example: 1030 typed characters store characters 0 through 1023.
            owner.images.get(pos).setComment(s.toString().substring(0, 1024));
        } else {
            int pos = 0;
            for (int i = 0; i < owner.images.size(); i++) {
                if (owner.images.get(i).getPath().equals(editText.getTag())) {
                    pos = i;
                    break;
                }
            }
            owner.images.get(pos).setComment(s.toString());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
