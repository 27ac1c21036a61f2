/*
 * Callback contract for resetting tabs, selecting a tab by index, and refreshing tabs.
 */
package ixlanex.gmc.ddau.home;

public interface TabSelectionListener {
  public void onTabReset();
  public void selectTab(int tabIndex);
  public void onTabRefresh();
}
