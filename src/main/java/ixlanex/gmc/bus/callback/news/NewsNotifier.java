/*
 * Posted to the loader's Handler; forwards the stored result to the NewsListener if one is set.
 */
package ixlanex.gmc.bus.callback.news;

final class NewsNotifier
        implements Runnable
{

    final NewsLoader owner;

    NewsNotifier(NewsLoader loader)
    {
        this.owner = loader;
    }

    @Override
    public final void run()
    {
        if (this.owner.newsListener != null)
            this.owner.newsListener.onNewsLoaded(this.owner.result);
    }
}
