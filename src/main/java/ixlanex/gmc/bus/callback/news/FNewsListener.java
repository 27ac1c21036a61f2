/*
 * Receives the decoded news-list page on the loader's Handler thread.
 */
package ixlanex.gmc.bus.callback.news;

import ixlanex.gmc.dto.FNewsDTO;

public abstract interface FNewsListener
{
    public abstract void onNewsLoaded(FNewsDTO news);
}
