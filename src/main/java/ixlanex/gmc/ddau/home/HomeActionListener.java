/*
 * Callback contract for two home-screen events: first-tab selection and a home refresh.
 */
package ixlanex.gmc.ddau.home;

public interface HomeActionListener {
  
  public void onFirstTab();
  public void onHomeRefresh();
}
