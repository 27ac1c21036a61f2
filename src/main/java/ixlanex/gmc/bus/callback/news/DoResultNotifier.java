/*
 * Runnable that DoResultCallback posts to the loader's Handler once a decoded result is stored on
 * the loader.
 */
package ixlanex.gmc.bus.callback.news;

import ixlanex.gmc.dto.DoResultDTO;

final class DoResultNotifier
        implements Runnable
{

    final DoResultLoader owner;

    DoResultNotifier(DoResultLoader loader)
    {
        this.owner = loader;
    }

    @Override
    public final void run()
    {
        if (this.owner.doResultListener != null)
        {
            DoResultListener listener = this.owner.doResultListener;
            DoResultDTO dto = this.owner.result;
        }
    }
}
