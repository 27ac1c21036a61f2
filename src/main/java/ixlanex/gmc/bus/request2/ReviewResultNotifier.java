/*
 * Runnable that ReviewInsertHandler posts after writing owner.result; run forwards that value to
 * resultListener, if one is set.
 */
package ixlanex.gmc.bus.request2;

final class ReviewResultNotifier
    implements Runnable
{

    final ReviewSubmitter owner;

    ReviewResultNotifier(ReviewSubmitter reviewsubmitter)
    {
        super();
        owner = reviewsubmitter;
    }

    @Override
    public final void run()
    {
        if(owner.resultListener != null)
            owner.resultListener.onResult(owner.result);
    }
}
