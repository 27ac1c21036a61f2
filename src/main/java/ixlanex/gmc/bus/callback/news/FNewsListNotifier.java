/*
 * Runs on the loader's Handler thread and passes the loader's current result to the FNewsListener,
 * if one is set.
 */
package ixlanex.gmc.bus.callback.news;

final class FNewsListNotifier
        implements Runnable
{

    final FNewsListLoader owner;

    FNewsListNotifier(FNewsListLoader loader)
    {
        this.owner = loader;
    }

    @Override
    public final void run()
    {
        if (this.owner.fNewsListener != null)
            this.owner.fNewsListener.onNewsLoaded(this.owner.result);
    }
}
