/*
 * Runnable that ShareObjectHandler posts after setting owner.result; run passes that value to
 * resultListener, skipping the call when none is set.
 */
package ixlanex.gmc.bus.request2;

final class ShareObjectResultNotifier
    implements Runnable
{

    final ShareObjectSubmitter owner;

    ShareObjectResultNotifier(ShareObjectSubmitter shareobjectsubmitter)
    {
        super();
        owner = shareobjectsubmitter;
    }

    @Override
    public final void run()
    {
        if(owner.resultListener != null)
            owner.resultListener.onResult(owner.result);
    }
}
