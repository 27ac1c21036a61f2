/*
 * Receives the comment text once the comment dialog accepts it.
 */
package ixlanex.gmc.util;

public abstract interface CommentCallback
{
  public abstract void onCommentSubmitted(String content);
}
