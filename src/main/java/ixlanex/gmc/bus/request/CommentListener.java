/*
 * Declares no methods; CommentRequest keeps one in resultListener for CommentNotifier to read.
 */
package ixlanex.gmc.bus.request;

public interface CommentListener {
}
