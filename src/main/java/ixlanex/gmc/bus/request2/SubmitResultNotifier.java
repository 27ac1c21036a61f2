/*
 * Runnable that, when run, passes a BookmarkBus's result to its resultListener, or does nothing if
 * none is set.
 */
package ixlanex.gmc.bus.request2;

final class SubmitResultNotifier
    implements Runnable
{

    final BookmarkBus owner;

    SubmitResultNotifier(BookmarkBus bookmarkbus)
    {
        super();
        owner = bookmarkbus;
    }

    @Override
    public final void run()
    {
        if(owner.resultListener != null)
            owner.resultListener.onResult(owner.result);
    }
}
