/*
 * Takes the text submitted from the edit dialog and passes it, with the stored position, to the
 * fragment, which sets the comment's content and sends the update.
 */
package ixlanex.gmc.ddau.usercomment;

import ixlanex.gmc.util.CommentCallback;

final class EditCommentCallback implements CommentCallback {
    final CommentOptionsListener optionsListener;
    private final int position;

    EditCommentCallback(CommentOptionsListener optionsListener, int position) {
        this.optionsListener = optionsListener;
        this.position = position;
    }

    @Override
    public final void onCommentSubmitted(String content) {
        this.optionsListener.fragment.updateComment(this.position, content);
    }
}
