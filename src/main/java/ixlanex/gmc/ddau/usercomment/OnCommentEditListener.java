/*
 * Callback that edits the comment at a list position, used outside view type 0.
 */
package ixlanex.gmc.ddau.usercomment;

public interface OnCommentEditListener {
    void onCommentEdit(int position);
}
