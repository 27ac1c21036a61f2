/*
 * Callbacks a search header sends when its search opens, closes, changes results or resets.
 */
package ixlanex.gmc.ddau.home;

public interface HeaderCallback
{
    void onSearchOpened();

    void onSearchClosed();

    void onResultsChanged();

    void onReset();
}
