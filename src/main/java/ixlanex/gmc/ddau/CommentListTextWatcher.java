/*
 * Copies the edit text into the comment of its image after every change, so the stored comment
 * always matches the field.
 */
package ixlanex.gmc.ddau;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class CommentListTextWatcher implements TextWatcher {
	final CommentListFragment adapter;
    private final EditText input;
	CommentListTextWatcher(CommentListFragment commentlistfragment,
			EditText edittext) {
		super();
		adapter = commentlistfragment;
		input = edittext;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// The row is looked up again on each change rather than stored when the watcher is made.
		int i = CommentListFragment.findPosition(adapter, input);
		adapter.images.get(i).setComment(editable.toString());
	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i,
			int j, int k) {
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j,
			int k) {
	}
}
