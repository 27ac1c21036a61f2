/*
 * Receives the decoded news detail on the loader's Handler thread.
 */
package ixlanex.gmc.bus.callback.news;

import ixlanex.gmc.dto.NewsDTO;

public abstract interface NewsListener
{
    public abstract void onNewsLoaded(NewsDTO news);
}
