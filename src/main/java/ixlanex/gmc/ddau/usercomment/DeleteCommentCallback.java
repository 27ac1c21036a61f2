/*
 * Runs the fragment's delete for the stored position once the user confirms the prompt. It reaches
 * the fragment through the options listener that created it.
 */
package ixlanex.gmc.ddau.usercomment;

import ixlanex.gmc.util.ConfirmCallback;

final class DeleteCommentCallback implements ConfirmCallback {
    final CommentOptionsListener optionsListener;
    private final int position;

    DeleteCommentCallback(CommentOptionsListener optionsListener, int position) {
        this.optionsListener = optionsListener;
        this.position = position;
    }

    @Override
    public final void onConfirm() {
        this.optionsListener.fragment.deleteComment(this.position);
    }
}
