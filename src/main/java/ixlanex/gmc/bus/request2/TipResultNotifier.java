/*
 * Runnable that TipHandler posts after writing owner.result; run forwards it to resultListener if
 * one is set.
 */
package ixlanex.gmc.bus.request2;

final class TipResultNotifier
    implements Runnable
{

    final TipSubmitter owner;

    TipResultNotifier(TipSubmitter tipsubmitter)
    {
        super();
        owner = tipsubmitter;
    }

    @Override
    public final void run()
    {
        if(owner.resultListener != null)
            owner.resultListener.onResult(owner.result);
    }
}
