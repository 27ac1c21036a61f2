/*
 * Runnable that hands a CommentTypeLoader's commentType to its callback's onCommentTypesLoaded,
 * doing nothing when callback is null.
 */
package ixlanex.gmc.bus.fetch;

final class ResultNotifier implements Runnable {
    final CommentTypeLoader request;

    ResultNotifier(CommentTypeLoader loader) {
        request = loader;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            request.callback.onCommentTypesLoaded(request.commentType);
        }
    }
}
