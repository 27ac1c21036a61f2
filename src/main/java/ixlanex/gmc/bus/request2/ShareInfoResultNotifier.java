/*
 * Runnable that ShareInfoHandler posts once owner.result is set; run signals resultListener
 * through onComplete, which takes no argument, so the DoResultDTO is not passed on.
 */
package ixlanex.gmc.bus.request2;

import ixlanex.gmc.dto.DoResultDTO;

final class ShareInfoResultNotifier
    implements Runnable
{

    final ShareInfoSubmitter owner;

    ShareInfoResultNotifier(ShareInfoSubmitter shareinfosubmitter)
    {
        super();
        owner = shareinfosubmitter;
    }

    @Override
    public final void run()
    {
        if(owner.resultListener != null) {
            DoResultDTO result = owner.result;
            owner.resultListener.onComplete();
        }
    }
}
